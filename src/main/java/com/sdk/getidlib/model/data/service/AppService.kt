/*
 * Retrofit definitions of the read-only setup endpoints, resolved against the base URL. Each
 * suspend call returns the full Response, so an HTTP error code comes back as a Response with a
 * null body rather than as an exception.
 */
package com.sdk.getidlib.model.data.service

import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.localization.*
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

internal interface AppService {

    @GET("configuration")
    suspend fun getPermissions(@Query("flowName") flowName: String?): Response<ConfigurationResponse>

    // The locale is path-encoded into the URL; for example, "de" requests translations/de.
    @GET("translations/{locale}")
    suspend fun getTranslations(@Path("locale") locale: String): Response<LocalizationResponse>

    @GET("countries/{locale}")
    suspend fun getCountryTranslations(@Path("locale") locale: String): Response<ResponseBody>

    @GET("locales")
    suspend fun getLocales(): Response<LocalesResponse>
}
