/*
 * Calls onLaidOut once, at the first global layout in which the view has a non-zero size.
 */
package app.device.listeners

import android.view.View
import android.view.ViewTreeObserver

class OnLayoutReadyListener(private val view: View, private val onLaidOut: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layouts in which either dimension is still 0 are skipped, and the listener stays
        // registered.
        if (view.width != 0 && view.height != 0) {
            // Removing the listener before the callback ensures it fires only once, even if the
            // callback causes another layout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onLaidOut()
        }
    }
}
