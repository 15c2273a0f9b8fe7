/*
 * Locale codes returned by the locales endpoint; null when the field is absent.
 */
package com.sdk.getidlib.model.entity.localization

internal data class LocalesResponse(val locales: List<String>?)
