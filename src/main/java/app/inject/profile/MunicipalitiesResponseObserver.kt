/*
 * Routes response states to the fragment: success navigates to finalization, and errors and
 * progress go to the full-screen overlay.
 */
package app.inject.profile

import androidx.lifecycle.Observer
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.view.registration.RegistrationMunicipalitiesFragment
import app.common.android.view.general.extensions.showError

/**
 * Handles the responses observed by [RegistrationMunicipalitiesFragment].
 */
class MunicipalitiesResponseObserver(private val fragment: RegistrationMunicipalitiesFragment) :
    Observer<Response<*>> {

    override fun onChanged(consumableResponse: Response<*>) {
        when (consumableResponse.status) {
            // Navigation runs on every SUCCESS value, so a repeated success emission navigates
            // again.
            Status.SUCCESS -> fragment.navigateToFinalization()
            Status.ERROR -> fragment.getFullScreenOverlay().showError(consumableResponse)
            Status.LOADING -> fragment.getFullScreenOverlay().showProgress()
        }
    }

}
