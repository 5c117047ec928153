package app.inject.profile

import androidx.lifecycle.Observer
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.view.registration.RegistrationDaltaTecFragment
import app.common.android.view.general.extensions.showError

/**
 * Handles the responses observed by [RegistrationDaltaTecFragment].
 */
class DaltaTecResponseObserver(private val fragment: RegistrationDaltaTecFragment) :
    Observer<Response<*>> {

    /**
     * Same dispatch as the municipalities observer, but errors and progress go to
     * the full-screen overlay.
     */
    override fun onChanged(consumableResponse: Response<*>) {
        when (consumableResponse.status) {
            Status.SUCCESS -> RegistrationDaltaTecFragment.navigateToFinalization(fragment)
            Status.ERROR -> RegistrationDaltaTecFragment.getFullScreenOverlay(fragment).showError(consumableResponse)
            Status.LOADING -> RegistrationDaltaTecFragment.getFullScreenOverlay(fragment).showProgress()
        }
    }

}
