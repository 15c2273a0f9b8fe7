/*
 * UI strings keyed by the server's translation field names, with English defaults so screens have
 * text before any translation is loaded.
 */
package com.sdk.getidlib.model.entity.localization

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, which leaves the defaults in place for keys the response lacks.
 */
internal data class LocalizationResponse(
    val document_badPhoto_noDocument: String = "No document found",
    val document_errors_multipleIssues: String = "Several issues",
    val document_errors_blur: String = "Blurred",
    val document_errors_dark: String = "Too dark",
    val document_errors_glare: String = "Glare",
    val document_errors_outOfFrame: String = "Out of frame",
    val document_errors_closeToBorders: String = "Too close to the borders",
    val document_errors_missingRequiredFields: String = "Missing fields:",
    val global_shared_error: String = "Error",
    val document_capture: String = "Take photo",
    val global_shared_agree: String = "Agree",
    val global_permission_settings: String = "Settings",
    val fields: Map<String, String> = emptyMap()
)
