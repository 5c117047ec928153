package app.device.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.util.dpToPx

class DrawableClickListener(
    private val textView: TextView,
    private val isRtl: Boolean,
    private val onLeftDrawableClick: () -> Unit,
    private val onRightDrawableClick: () -> Unit) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // A touch on an icon is taken whole, and its action runs when the finger lifts.
        // Index 0 is the left drawable. Its hit band starts at the start padding.
        textView.compoundDrawables[0]?.also {
            val width = it.bounds.width()
            var start = textView.paddingStart
            var end = textView.paddingStart + width

            if (isRtl) {
                start -= width.dpToPx(textView.resources)
                end += width.dpToPx(textView.resources)
            }

            if (event.x in start.toFloat()..end.toFloat()) {
                if (event.action == MotionEvent.ACTION_UP) onLeftDrawableClick()
                // A left hit returns early, so the right drawable is never checked.
                return true
            }
        }

        // Index 2 is the right drawable. For example, a 300px view with a 48px icon and
        // 16px end padding gives a band of 236..284.
        textView.compoundDrawables[2]?.also {
            val width = it.bounds.width()
            var start = textView.width - width - textView.paddingEnd
            var end = textView.width - textView.paddingEnd

            if (isRtl) {
                start -= width.dpToPx(textView.resources)
                end += width.dpToPx(textView.resources)
            }

            if (event.x in start.toFloat()..end.toFloat()) {
                if (event.action == MotionEvent.ACTION_UP) onRightDrawableClick()
                return true
            }
        }
        // Any other touch goes on to the view's own handling (focus, cursor, keyboard).
        return false
    }
}
