package app.registration.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Callbacks for showing either a loading state or content built from an l_2.
 */
interface ContentCallbacks {
    fun showContent(contentState: LiveData<*>)
    fun showLoading()
    fun navigateBack()
    fun disableBackNavigation(lifecycleOwner: LifecycleOwner)
}
