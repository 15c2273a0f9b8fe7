/*
 * Decides which sides of a document must be photographed: a passport needs only the front, and any
 * other kind, including null, needs front and back.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

internal object DocumentConverter {

    fun getDocumentComposition(document: DocumentEnum?): DocumentState =
        if (document == DocumentEnum.PASSPORT) DocumentState.FRONT_ONLY else DocumentState.FRONT_AND_BACK
}
