/*
 * Process-wide, reassignable dictionary of UI strings, starting from LocalizationResponse
 * defaults.
 */
package com.sdk.getidlib.app.common.objects

import com.sdk.getidlib.model.entity.localization.LocalizationResponse

internal object Localization {
    var dictionary = LocalizationResponse()
}
