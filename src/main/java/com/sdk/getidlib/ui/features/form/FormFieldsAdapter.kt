/*
 * Binds each form field to an editable EditSpinner row, one row per field, and attaches a focus
 * listener that works on that field's model.
 */
package com.sdk.getidlib.ui.features.form

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.reginald.editspinner.EditSpinner
import com.sdk.getidlib.model.app.form.FormField

internal class FormFieldsAdapter(
    private val items: List<FormField>,
    val actionListener: ActionListener
) : RecyclerView.Adapter<FormFieldsAdapter.ViewHolder>() {

    interface ActionListener {
        fun onHideKeyboard()
    }

    class ViewHolder(val spinner: EditSpinner) : RecyclerView.ViewHolder(spinner)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(EditSpinner(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = items[position]
        // Sets the text from the model on each bind, so a recycled row shows its new field's
        // value.
        holder.spinner.setText(field.value)
        // A new listener replaces the one left from the row's previous field. As FormActivityTest
        // shows, it trims a text field's value when focus leaves it and hides the keyboard when a
        // date field gains focus.
        holder.spinner.onFocusChangeListener = FormFieldFocusListener(holder.spinner, field, this, holder, field)
    }
}
