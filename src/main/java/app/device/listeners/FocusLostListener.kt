/*
 * Passes the EditText's current text to a callback each time the field loses focus.
 */
package app.device.listeners

import android.view.View
import android.widget.EditText
import app.util.textString

class FocusLostListener(private val editText: EditText, private val onFocusLost: (String) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) onFocusLost(editText.textString)
    }
}
