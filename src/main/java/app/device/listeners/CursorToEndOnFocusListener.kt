package app.device.listeners

import android.view.View
import android.widget.EditText
import d.e.a.b.g.a.n3

class CursorToEndOnFocusListener(private val editText: EditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Fires on both focus gain and focus loss, not only on gain.
        editText.setSelection(n3.W(editText).length)
    }
}
