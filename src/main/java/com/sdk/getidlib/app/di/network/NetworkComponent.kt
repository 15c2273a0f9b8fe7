/*
 * Creates Retrofit services for the app and token APIs against the base URL held in the shared
 * setup state.
 */
package com.sdk.getidlib.app.di.network

import com.sdk.getidlib.model.data.cache.runtime.AppSetupState
import com.sdk.getidlib.model.data.service.*
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class NetworkComponent(private val setupState: AppSetupState) {

    fun appService(): AppService = retrofit().create(AppService::class.java)

    fun appJwtService(): JwtService = retrofit().create(JwtService::class.java)

    /**
     * Builds a new Retrofit on every service request and reads GET_ID_SDK_DOMAIN at that moment.
     * An empty or non-absolute value makes Retrofit throw.
     */
    private fun retrofit() = Retrofit.Builder()
        .baseUrl(setupState.GET_ID_SDK_DOMAIN)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
