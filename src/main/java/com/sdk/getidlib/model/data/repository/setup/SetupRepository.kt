/*
 * Contract for configuring the SDK and loading its remote setup. Setters and getters of the same
 * name form pairs over the setup values, and suspend calls fetch the configuration, translations,
 * country names, locales and a token. The network calls use the base URL set before they run, so
 * setBaseUrl must come first.
 */
package com.sdk.getidlib.model.data.repository.setup

import com.sdk.getidlib.config.*
import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.jwt.JwtResponse
import com.sdk.getidlib.model.entity.localization.*
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.Locale

internal interface SetupRepository {
    fun setApiKey(apiKey: String)
    fun getApiKey(): String
    fun setBaseUrl(baseUrl: String)
    fun setupDesign(design: DesignColorSchema?)
    fun getDesign(): DesignColorSchema?
    fun getBaseUrl(): String
    /**
     * flowName may be null; Retrofit then leaves the query parameter out.
     */
    suspend fun getPermissions(flowName: String?): Response<ConfigurationResponse>
    suspend fun getTranslations(locale: String): Response<LocalizationResponse>
    /**
     * Returns the raw body rather than a parsed type, so callers read and parse the country data
     * themselves.
     */
    suspend fun getCountryTranslations(locale: String): Response<ResponseBody>
    suspend fun getLocales(): Response<LocalesResponse>
    suspend fun getJwt(customerId: String?): Response<JwtResponse>
    /**
     * Takes a Locale while getLocale returns a String; a null Locale leaves the stored locale
     * null, as SetupRepositoryImplTest expects.
     */
    fun addMetadata(version: String?, locale: Locale?, deviceId: String?)
    fun getSdkVersion(): String?
    fun getDeviceId(): String?
    fun getLocale(): String?
    fun addExtensions(extension: Map<String, String>)
    fun getExtensions(): Map<String, String>?
    fun setVerificationTypes(verificationTypes: ArrayList<VerificationTypesEnum>)
    fun getVerificationTypes(): ArrayList<VerificationTypesEnum>
    fun addConfigurationName(name: String)
    fun getConfigurationName(): String
    fun setSelectedLocale(selectedLocale: String?)
    fun getSelectedLocale(): String?
    fun setExternalId(externalId: String)
    fun getExternalId(): String?
    fun setAcceptableDocuments(acceptableDocuments: Map<String, List<DocumentEnum?>>)
    fun getAcceptableDocuments(): Map<String, List<DocumentEnum>>?
    fun setApplicationId(applicationId: String)
    fun getApplicationId(): String
    fun setThankYouScreen(isThankYouScreen: Boolean)
    fun isThankYouScreen(): Boolean
}
