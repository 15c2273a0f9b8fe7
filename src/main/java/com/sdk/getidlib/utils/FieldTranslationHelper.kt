/*
 * Returns a field name's translation, or the name unchanged when the dictionary lacks it.
 */
package com.sdk.getidlib.utils

import com.sdk.getidlib.app.common.objects.Localization

internal object FieldTranslationHelper {

    fun getTranslatedField(field: String) = Localization.dictionary.fields[field] ?: field
}
