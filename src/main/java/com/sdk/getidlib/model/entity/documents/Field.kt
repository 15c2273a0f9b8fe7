/*
 * One extracted field as type and content strings, for example "gender" with "F", which saveMrz
 * copies into the SEX form field.
 */
package com.sdk.getidlib.model.entity.documents

internal data class Field(val fieldType: String?, val content: String?)
