package app.common.platform.ui.view.extensions

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.device.listeners.DebouncedClickListener
import com.gartalor.view.home.HomeActivity

/**
 * Runs the action on a click of the view; clicks within a second of the previous one are ignored.
 */
fun View.setOnClickAction(action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(action))

/**
 * Closes every screen of the app and opens the home screen afresh (its callers' buttons read "to
 * home").
 */
fun Fragment.exitApp() = startActivity(
    Intent(requireContext(), HomeActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
)
