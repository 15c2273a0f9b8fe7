/*
 * Issue codes found on each side of a document photo; either list may be null.
 */
package com.sdk.getidlib.model.entity.documents

internal data class PhotoIssues(val front: List<String>?, val back: List<String>?)
