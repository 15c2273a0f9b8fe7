/*
 * Read-only view of the chosen document kind and whether data prefill is required.
 */
package com.sdk.getidlib.model.data.repository.document_type

import com.sdk.getidlib.model.app.document.DocumentEnum

internal interface DocumentTypeRepository {
    fun getDocument(): DocumentEnum?
    fun getPrefillRequired(): Boolean
}
