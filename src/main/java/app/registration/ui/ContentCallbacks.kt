package app.registration.ui

import androidx.lifecycle.LifecycleOwner

/**
 * Callbacks for showing either a loading state or content built from a LifecycleOwner.
 */
interface ContentCallbacks {
    fun showContent(contentState: LifecycleOwner)
    fun showLoading()
    fun navigateBack()
    fun disableBackNavigation(lifecycleOwner: LifecycleOwner)
}
