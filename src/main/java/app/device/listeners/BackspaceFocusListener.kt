/*
 * Makes Backspace in an empty EditText move to the field on its left and clear that field, as in a
 * row of single-character code boxes.
 */
package app.device.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

object BackspaceFocusListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Acts only on key-down, so the matching key-up does not move focus a second time.
            if (event.action == KeyEvent.ACTION_DOWN) {
                // The listener must be attached to an EditText. Any other view makes this cast
                // throw.
                val editText = v as EditText
                if (editText.length() == 0) {
                    editText.focusSearch(View.FOCUS_LEFT)?.also {
                        // The left neighbour must also be an EditText. Clearing it lets one
                        // Backspace delete the previous character.
                        if ((it as EditText).length() > 0) it.setText("")
                        it.requestFocus()
                        // Returns true so the framework does not also handle this Backspace.
                        return true
                    }
                }
            }
        }
        // Any key other than Backspace, and Backspace in a non-empty field, keeps its normal
        // handling.
        return false
    }
}
