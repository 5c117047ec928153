/*
 * Runs a click action only if more than 1000 ms have passed since the previous click on the same
 * view.
 */
package app.device.listeners

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

class DebouncedClickListener(private val onClickAction: View.() -> Unit) : View.OnClickListener {
    /**
     * Weak keys let destroyed views be collected, so one listener can serve many views without
     * keeping them alive.
     */
    private val lastClickTimes: MutableMap<View, Long> = WeakHashMap()
    override fun onClick(clickedView: View) {
        val lastClick = lastClickTimes[clickedView]
        val currentTime = SystemClock.uptimeMillis()
        lastClickTimes[clickedView] = currentTime //always update, so repeated rapid clicks keep being ignored
        // For clicks at 0, 600 and 1200 ms, only the first runs: each gap is 600 ms because every
        // click resets the time. The gap must exceed 1000 ms, so exactly 1000 ms is ignored.
        if (lastClick == null || currentTime - lastClick > 1000) onClickAction(clickedView)
    }
}
