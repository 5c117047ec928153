/*
 * Hides the overlay on tap only when isCancelable is true; otherwise taps are ignored.
 */
package app.overlay

import android.view.View
import com.gartalor.view.custom.overlay.Overlay

class OverlayClickListener(private val overlay: Overlay) : View.OnClickListener {
    override fun onClick(view: View) {
        if (overlay.isCancelable) {
            overlay.hide()
        }
    }
}
