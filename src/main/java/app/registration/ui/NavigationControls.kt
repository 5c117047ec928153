/*
 * Host controls for the toolbar's back button; setToolbarAction defaults to the back label and no
 * click listener.
 */
package app.registration.ui

import android.view.View
import com.gartalor.R

interface NavigationControls {
    fun showBackButton()
    fun setToolbarAction(titleId: Int = R.string.back, callback: View.OnClickListener? = null)
    fun hideBackButton()
}
