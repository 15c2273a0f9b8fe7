/*
 * Token endpoint result; token is null when the JSON omits it.
 */
package com.sdk.getidlib.model.entity.jwt

internal data class JwtResponse(val token: String?)
