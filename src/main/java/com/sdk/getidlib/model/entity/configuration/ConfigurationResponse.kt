/*
 * Server configuration; permissions is null when the JSON leaves it out.
 */
package com.sdk.getidlib.model.entity.configuration

internal data class ConfigurationResponse(val permissions: List<String>?)
