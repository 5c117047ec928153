package app.common.support.base.general.util

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.core.util.extensions.toggleErrorIcon
import app.device.listeners.ActionClickListener
import kotlin.math.max
import kotlin.math.roundToInt

object ViewUtils {

    /**
     * Scales the bitmap by 1 / scale: a scale of 2 halves both sides.
     */
    fun scaleBitmap(bitmap: Bitmap, scale: Double): Bitmap =
        Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width / scale).roundToInt()),
            max(1, (bitmap.height / scale).roundToInt()),
            true
        )

    /**
     * Shows the icon at the right of the text view, or removes it.
     */
    fun setInfoIcon(textView: TextView, show: Boolean, iconRes: Int) =
        textView.toggleErrorIcon(show, iconRes)

    fun setClickAction(view: View, onClicked: () -> Unit) =
        view.setOnClickListener(ActionClickListener(onClicked))
}
