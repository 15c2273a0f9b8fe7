/*
 * Sides a capture must cover, as DocumentConverter picks them from the document kind.
 */
package com.sdk.getidlib.presentation.features.photo_document

internal enum class DocumentState {
    FRONT_ONLY,
    FRONT_AND_BACK
}
