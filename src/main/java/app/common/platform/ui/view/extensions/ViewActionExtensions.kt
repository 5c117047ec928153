package app.common.platform.ui.view.extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.device.listeners.DebouncedClickListener

/**
 * Runs the action on a click of the view; clicks within a second of the previous one are ignored.
 */
fun View.setOnClickAction(action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(action))

/**
 * Closes every screen of the app.
 */
fun Fragment.exitApp() = requireActivity().finishAffinity()
