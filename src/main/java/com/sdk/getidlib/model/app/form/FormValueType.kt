/*
 * Input kind of a form field; focusing a DATE field in the form hides the keyboard.
 */
package com.sdk.getidlib.model.app.form

internal enum class FormValueType {
    TEXT,
    DATE
}
