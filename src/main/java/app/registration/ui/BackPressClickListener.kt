/*
 * Click listener that delegates to the given listener, or calls the activity's onBackPressed when
 * none is given.
 */
package app.registration.ui

import android.view.View
import com.gartalor.view.BaseActivity

class BackPressClickListener(
    private val activity: BaseActivity,
    private val listener: View.OnClickListener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // onClick returns Unit, never null, so the fallback runs only when listener itself is
        // null.
        listener?.onClick(v) ?: run {
            activity.onBackPressed()
        }
    }
}
