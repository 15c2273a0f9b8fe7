/*
 * One editable form entry; value is mutable so the form and MRZ prefill can rewrite it in place.
 */
package com.sdk.getidlib.model.app.form

internal class FormField(val category: CategoryType?, val valueType: FormValueType, var value: String)
