/*
 * Form fields grouped under string keys; FormActivity shows all groups flattened in insertion
 * order.
 */
package com.sdk.getidlib.model.data.repository.form

import com.sdk.getidlib.model.app.form.FormField

internal class FormRepository {
    val formFields: MutableMap<String, List<FormField>> = mutableMapOf()
}
