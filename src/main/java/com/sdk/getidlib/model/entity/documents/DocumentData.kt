/*
 * Document type string as received, nullable when absent from the JSON.
 */
package com.sdk.getidlib.model.entity.documents

internal data class DocumentData(val documentType: String?)
