/*
 * Categories of extracted document data a form field can hold; FormField's category may also be
 * null.
 */
package com.sdk.getidlib.model.app.form

internal enum class CategoryType {
    LAST_NAME,
    FIRST_NAME,
    SEX,
    DATE_OF_BIRTH,
    DATE_OF_EXPIRY,
    DATE_OF_ISSUE,
    DOCUMENT_NUMBER,
    ADDRESS,
    NATIONALITY,
    PERSONAL_NUMBER
}
