/*
 * Loading spinner overlay that taps cannot dismiss. It starts GONE and is shown by a zero-delay
 * post.
 */
package app.overlay

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import com.gartalor.R
import com.gartalor.view.custom.overlay.Overlay

class LoadingOverlay(context: Context) : Overlay(context) {

    override var isCancelable: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.overlay_loading_spinner, this, true)
        setOnClickListener(OverlayClickListener(this))
        visibility = View.GONE

        // Runs on a later pass of this thread's message loop, after the constructor returns.
        Handler().postDelayed(LoadingHideRunnable(this), 0)
    }
}
