/*
 * Reports an EditText's text after each edit, but only when the text differs from the last value
 * seen.
 */
package app.device.listeners

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

/**
 * The caller keeps the same Ref, so setting its element to a text before putting that text in code
 * stops the callback from firing for it.
 */
class TextChangeWatcher(private val previousText: Ref.ObjectRef<String>, private val onTextUpdated: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val newText = s.toString()
        // Typing "a", then setting "a" again, fires onTextUpdated once. The second change matches
        // the stored text.
        if (previousText.element != newText) {
            previousText.element = newText
            onTextUpdated(newText)
        }
    }
}
