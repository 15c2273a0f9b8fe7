/*
 * Checks that the form trims a text field when focus leaves it and hides the keyboard when a date
 * field takes focus.
 */
package com.sdk.getidlib.ui.features.form

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.sdk.getidlib.app.di.AppComponent
import com.sdk.getidlib.model.app.form.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class FormActivityTest {

    @Test
    fun datesHideKeyboardAndTextIsTrimmed() {
        AppComponent.formRepository.formFields["main"] = listOf(FormField(null, FormValueType.TEXT, " A "), FormField(null, FormValueType.DATE, "D"))
        val activity = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        // Direction 2 is View.FOCUS_FORWARD; the two rows are the only focusable views, text
        // first, then date.
        val (text, date) = activity.window.decorView.getFocusables(2).map { it as EditText }
        // Shows the keyboard first so that hiding it later can be seen through the shadow.
        val keyboard = Shadows.shadowOf(activity.getSystemService(InputMethodManager::class.java)!!.apply { showSoftInput(text, 0) })
        text.requestFocus()
        // Focusing the text field changes nothing: " A " keeps its spaces and the keyboard stays
        // up.
        assertEquals(" A D true", "${text.text}${date.text} ${keyboard.isSoftInputVisible}")
        date.requestFocus()
        // Moving focus to the date trims the text to "A" and hides the keyboard.
        assertEquals("A false", "${text.text} ${keyboard.isSoftInputVisible}")
    }
}
