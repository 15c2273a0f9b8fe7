/*
 * In-memory holder of the document choice; callers set both public vars directly, and they start
 * as null and false.
 */
package com.sdk.getidlib.model.data.repository.document_type

import com.sdk.getidlib.model.app.document.DocumentEnum

internal class DocumentTypeRepositoryImpl : DocumentTypeRepository {

    var selectedDocument: DocumentEnum? = null

    var isPrefillRequired = false

    override fun getDocument() = selectedDocument

    override fun getPrefillRequired() = isPrefillRequired
}
