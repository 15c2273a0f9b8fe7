/*
 * Posts the customer id as a Gson JSON body to the token endpoint and returns the full JWT
 * Response.
 */
package com.sdk.getidlib.model.data.service

import com.sdk.getidlib.model.app.auth.TokenResponse
import com.sdk.getidlib.model.entity.jwt.JwtResponse
import retrofit2.Response
import retrofit2.http.*

internal interface JwtService {

    @POST("token")
    suspend fun getJwt(@Body body: TokenResponse): Response<JwtResponse>
}
