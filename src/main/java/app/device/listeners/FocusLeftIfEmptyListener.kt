/*
 * When an EditText gains focus, it either reports that it already holds text or sends focus to an
 * empty field on its left. This keeps entry in a row of fields from skipping ahead.
 */
package app.device.listeners

import android.view.View
import android.widget.EditText

class FocusLeftIfEmptyListener(
    private val editText: EditText,
    private val onFocusWithText: (EditText) -> Unit,
    private val onFocusReceived: (EditText) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // A field that holds text keeps focus, and only onFocusWithText is called.
            if (editText.length() > 0) onFocusWithText(editText) else {
                // move the focus to the field on the left when that one is empty
                val leftView = editText.focusSearch(View.FOCUS_LEFT)
                if (leftView != null) {
                    // The left neighbour must be an EditText, or this cast throws.
                    val leftText = leftView as EditText
                    // Focus moves only when the left field is empty. If that field has the same
                    // listener, its own check repeats, and focus keeps moving left past empty
                    // fields.
                    if (leftText.length() == 0) {
                        leftText.requestFocus()
                        onFocusReceived(leftText)
                    }
                }
            }
        }
    }
}
