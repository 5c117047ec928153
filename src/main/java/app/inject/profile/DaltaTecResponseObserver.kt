package app.inject.profile

import androidx.lifecycle.Observer
import com.gartalor.http.response.Response
import com.gartalor.view.registration.RegistrationDaltaTecFragment
import app.common.android.view.general.extensions.showError

/**
 * Handles the responses observed by [RegistrationDaltaTecFragment].
 */
class DaltaTecResponseObserver(private val fragment: RegistrationDaltaTecFragment) :
    Observer<Response<*>> {

    /**
     * Same ordinal-based dispatch as the municipalities observer, but errors and progress go to
     * the full-screen overlay.
     */
    override fun onChanged(consumableResponse: Response<*>) {
        // Status ordinals: 0 finished, 1 failed, 2 loading
        when (consumableResponse.status.ordinal) {
            0 -> RegistrationDaltaTecFragment.navigateToFinalization(fragment)
            1 -> RegistrationDaltaTecFragment.getFullScreenOverlay(fragment).showError(consumableResponse)
            2 -> RegistrationDaltaTecFragment.getFullScreenOverlay(fragment).showProgress()
        }
    }

}
