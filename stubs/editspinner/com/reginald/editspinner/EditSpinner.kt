// Stand-in for the EditSpinner widget, which no registry serves: the form uses it as an editable field.
package com.reginald.editspinner

import android.content.Context
import android.widget.EditText

/**
 * A plain EditText here, unlike the library's EditSpinner, which also offers a dropdown.
 */
class EditSpinner(context: Context) : EditText(context)
