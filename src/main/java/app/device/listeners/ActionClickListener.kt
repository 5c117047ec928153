/*
 * Adapts a no-argument lambda to View.OnClickListener and ignores which view was clicked.
 */
package app.device.listeners

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
