package app.core.util.extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.device.listeners.FocusLostListener
import app.util.setVisible

/**
 * Shows or hides the view; without an argument it flips the current visibility.
 */
fun View.toggle(visible: Boolean = visibility != View.VISIBLE) = setVisible(visible)

/**
 * Puts the icon at the right of the text view when show is true, otherwise removes it. The other
 * compound drawables stay.
 */
fun TextView.toggleErrorIcon(show: Boolean, @DrawableRes iconRes: Int) {
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
        drawables[0],
        drawables[1],
        if (show) ContextCompat.getDrawable(context, iconRes) else null,
        drawables[3]
    )
}

/**
 * Calls onCommitted with the text when the field loses focus.
 */
fun EditText.onCommit(onCommitted: (String) -> Unit) {
    onFocusChangeListener = FocusLostListener(this, onCommitted)
}
