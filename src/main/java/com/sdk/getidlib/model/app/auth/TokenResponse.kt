/*
 * Request body for the token call; JwtService posts it as Gson-serialized JSON with customerId.
 */
package com.sdk.getidlib.model.app.auth

internal data class TokenResponse(val customerId: String?)
