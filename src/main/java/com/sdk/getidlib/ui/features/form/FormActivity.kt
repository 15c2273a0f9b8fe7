/*
 * Shows every form field from the shared form repository in one scrolling list and hides the soft
 * keyboard when the adapter asks.
 */
package com.sdk.getidlib.ui.features.form

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.*
import com.sdk.getidlib.app.di.AppComponent

internal class FormActivity : Activity(), FormFieldsAdapter.ActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@FormActivity)
            // Flattens all groups in insertion order into one list taken at creation, so fields
            // added later stay hidden until the screen is created again.
            adapter = FormFieldsAdapter(AppComponent.formRepository.formFields.values.flatten(), this@FormActivity)
        })
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever field holds focus.
     */
    override fun onHideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
