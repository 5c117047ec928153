package app.registration.ui

import androidx.lifecycle.LifecycleOwner
import i.o.l_2

/**
 * Callbacks for showing either a loading state or content built from an l_2.
 */
interface ContentCallbacks {
    fun showContent(contentState: l_2)
    fun showLoading()
    fun navigateBack()
    fun disableBackNavigation(lifecycleOwner: LifecycleOwner)
}
