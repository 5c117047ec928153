/*
 * Puts the cursor after the last character of the given EditText.
 */
package app.device.listeners

import android.view.View
import android.widget.EditText
import app.util.textString

class CursorToEndOnFocusListener(private val editText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Runs on both focus gain and focus loss, because hasFocus is not checked.
        editText.setSelection(editText.textString.length)
    }
}
