package app.registration.ui

import android.view.View

/**
 * Implemented by the host activity; fragments take it from the context in onAttach.
 */
interface NavigationControls {
    fun showBackButton()
    fun setToolbarAction(titleId: Int, callback: View.OnClickListener)
}
