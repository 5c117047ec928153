package app.util

import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.device.listeners.DrawableClickListener
import app.device.listeners.TextChangeWatcher
import app.common.platform.ui.view.extensions.setOnClickAction
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Shows the view when visible is true, otherwise removes it from the layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The current text of the field as a String.
 */
val EditText.textString: String
    get() = text.toString()

/**
 * True when the field holds more than whitespace.
 */
fun EditText.hasText(): Boolean = textString.isNotBlank()

/**
 * Converts a size in dp to pixels with the screen density of the given resources.
 */
fun Int.dpToPx(resources: Resources): Int = (this * resources.displayMetrics.density).roundToInt()

/**
 * Sets the button text and the action run when it is clicked.
 */
fun Button.setTextAndClickAction(buttonText: String, onClicked: () -> Unit) {
    text = buttonText
    setOnClickAction { onClicked() }
}

/**
 * Reports taps on the left and right compound drawables of the view.
 */
fun TextView.setDrawableClickListeners(
    onLeftDrawableClickListener: () -> Unit = {},
    onRightDrawableClickListener: () -> Unit = {},
    isRtl: Boolean = false
) {
    setOnTouchListener(DrawableClickListener(this, isRtl, onLeftDrawableClickListener, onRightDrawableClickListener))
}

/**
 * Runs onIconClick when the icon of the field (a compound drawable on either side) is tapped.
 */
fun TextView.setClickAction(onIconClick: () -> Unit) =
    setDrawableClickListeners(onIconClick, onIconClick)

/**
 * Calls onTextUpdated with the new text after every change that leaves a different text.
 */
fun EditText.addTextWatcher(onTextUpdated: (String) -> Unit) {
    val previousText = Ref.ObjectRef<String>()
    previousText.element = textString
    addTextChangedListener(TextChangeWatcher(previousText, onTextUpdated))
}
