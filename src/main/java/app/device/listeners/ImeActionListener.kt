/*
 * Clicks the given view when the keyboard's Done action is pressed, so Done acts like tapping a
 * submit button.
 */
package app.device.listeners

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeActionListener(private val view: View) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) view.performClick()
        // Returns false so the editor still runs its default handling for the action.
        return false
    }
}
