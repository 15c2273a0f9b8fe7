/*
 * Reacts to focus changes on a form field's spinner: fields whose value type is not TEXT hide the
 * keyboard on gaining focus, while TEXT fields get their entered text trimmed on losing focus.
 */
package com.sdk.getidlib.ui.features.form

import android.view.View
import android.view.View.OnFocusChangeListener
import androidx.recyclerview.widget.RecyclerView
import com.reginald.editspinner.EditSpinner
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType

internal class FormFieldFocusListener(
    private val spinner: EditSpinner,
    private val field: FormField,
    private val adapter: FormFieldsAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val currentItem: FormField
) : OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Any value type other than TEXT asks the adapter's action listener to hide the
            // keyboard on focus; TEXT fields leave the keyboard as it is.
            if (field.valueType != FormValueType.TEXT) {
                adapter.actionListener.onHideKeyboard()
            }
        } else if (field.valueType == FormValueType.TEXT) {
            // Strip surrounding whitespace from free text once the field loses focus
            spinner.setText(spinner.text.toString().trim())
        }
    }

}
