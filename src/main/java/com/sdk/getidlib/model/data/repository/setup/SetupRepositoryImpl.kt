/*
 * Keeps the SDK's setup values in an AppSetupState and forwards setup-related network calls to the
 * services that NetworkComponent provides. Every setter writes one field of setupState, and the
 * matching getter reads it back, so a value is visible to anything else that holds the same
 * AppSetupState. The suspend methods return Retrofit's Response unchanged, without checking its
 * status or body. Only setAcceptableDocuments changes its input before storing it.
 */
package com.sdk.getidlib.model.data.repository.setup

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.config.DesignColorSchema
import com.sdk.getidlib.config.VerificationTypesEnum
import com.sdk.getidlib.model.app.auth.TokenResponse
import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.model.data.cache.runtime.AppSetupState
import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.jwt.JwtResponse
import com.sdk.getidlib.model.entity.localization.LocalesResponse
import com.sdk.getidlib.model.entity.localization.LocalizationResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.Locale

/**
 * Holds no fields of its own besides its two dependencies, so two instances built on the same
 * AppSetupState read and write the same values.
 */
internal class SetupRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val setupState: AppSetupState
) : SetupRepository {

    override fun setApiKey(apiKey: String) {
        setupState.API_KEY = apiKey
    }

    override fun getApiKey(): String {
        return setupState.API_KEY
    }

    override fun setBaseUrl(baseUrl: String) {
        setupState.GET_ID_SDK_DOMAIN = baseUrl
    }

    override fun setupDesign(design: DesignColorSchema?) {
        setupState.design = design
    }

    override fun getDesign(): DesignColorSchema? {
        return setupState.design
    }

    override fun getBaseUrl(): String {
        return setupState.GET_ID_SDK_DOMAIN
    }

    /**
     * A null flowName is passed straight to the service; callers must check isSuccessful() and a
     * possibly null body themselves.
     */
    override suspend fun getPermissions(flowName: String?): Response<ConfigurationResponse> {
        return networkComponent.appService().getPermissions(flowName)
    }

    override suspend fun getTranslations(locale: String): Response<LocalizationResponse> {
        return networkComponent.appService().getTranslations(locale)
    }

    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller has to read it, parse
     * it and close it.
     */
    override suspend fun getCountryTranslations(locale: String): Response<ResponseBody> {
        return networkComponent.appService().getCountryTranslations(locale)
    }

    override suspend fun getLocales(): Response<LocalesResponse> {
        return networkComponent.appService().getLocales()
    }

    /**
     * Uses the separate JWT service rather than appService(), and wraps customerId, which may be
     * null, in a TokenResponse as the request body.
     */
    override suspend fun getJwt(customerId: String?): Response<JwtResponse> {
        return networkComponent.appJwtService().getJwt(TokenResponse(customerId))
    }

    /**
     * Each call overwrites all three fields, so passing null for any argument clears what an
     * earlier call stored. For example, Locale("de", "DE") is stored as the string "de_DE".
     */
    override fun addMetadata(version: String?, locale: Locale?, deviceId: String?) {
        setupState.sdkVersion = version
        // A null Locale is stored as null, so getLocale() returns null in that case.
        setupState.locale = locale?.toString()
        setupState.deviceId = deviceId
    }

    override fun getSdkVersion(): String? {
        return setupState.sdkVersion
    }

    override fun getDeviceId(): String? {
        return setupState.deviceId
    }

    override fun getLocale(): String? {
        return setupState.locale
    }

    /**
     * Replaces any earlier extensions as a whole rather than merging the two maps.
     */
    override fun addExtensions(extension: Map<String, String>) {
        setupState.metadataExtensions = extension
    }

    override fun getExtensions(): Map<String, String>? {
        return setupState.metadataExtensions
    }

    override fun setVerificationTypes(verificationTypes: ArrayList<VerificationTypesEnum>) {
        setupState.verificationList = verificationTypes
    }

    override fun getVerificationTypes(): ArrayList<VerificationTypesEnum> {
        return setupState.verificationList
    }

    override fun addConfigurationName(name: String) {
        setupState.configurationName = name
    }

    override fun getConfigurationName(): String {
        return setupState.configurationName
    }

    override fun setSelectedLocale(selectedLocale: String?) {
        setupState.selectedLocale = selectedLocale
    }

    override fun getSelectedLocale(): String? {
        return setupState.selectedLocale
    }

    override fun setExternalId(externalId: String) {
        setupState.externalId = externalId
    }

    override fun getExternalId(): String? {
        return setupState.externalId
    }

    /**
     * Null entries are removed from each list before storing, so getAcceptableDocuments never
     * yields null elements for data set here. A key whose list holds only nulls is kept, with an
     * empty list.
     */
    override fun setAcceptableDocuments(acceptableDocuments: Map<String, List<DocumentEnum?>>) {
        setupState.acceptableDocuments = filterNotNullValues(acceptableDocuments)
    }

    /**
     * Copies every key into a new HashMap, so the input map's iteration order is not kept. An
     * empty input gives an empty map, not null.
     */
    private fun filterNotNullValues(map: Map<String, List<DocumentEnum?>>): Map<String, List<DocumentEnum>> {
        val result = HashMap<String, List<DocumentEnum>>()

        for ((key, value) in map) {
            result[key] = value.filterNotNull()
        }

        return result
    }

    override fun getAcceptableDocuments(): Map<String, List<DocumentEnum>>? {
        return setupState.acceptableDocuments
    }

    override fun setApplicationId(applicationId: String) {
        setupState.applicationId = applicationId
    }

    override fun getApplicationId(): String {
        return setupState.applicationId
    }

    override fun setThankYouScreen(isThankYouScreen: Boolean) {
        setupState.isThankYouScreen = isThankYouScreen
    }

    override fun isThankYouScreen(): Boolean {
        return setupState.isThankYouScreen
    }
}
