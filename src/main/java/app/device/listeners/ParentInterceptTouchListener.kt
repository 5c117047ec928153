/*
 * Stops a parent, such as a scroll container, from taking over a touch gesture while it is on this
 * view.
 */
package app.device.listeners

import android.view.MotionEvent
import android.view.View

object ParentInterceptTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Re-asserted on every event, so the parent cannot intercept at any point in the gesture.
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            // Lifting the finger hands control back to the parent for later gestures.
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returns false so the view still handles the touch itself.
        return false
    }
}
