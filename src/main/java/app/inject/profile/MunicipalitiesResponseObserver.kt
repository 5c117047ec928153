package app.inject.profile

import androidx.lifecycle.Observer
import com.gartalor.http.response.Response
import com.gartalor.view.registration.RegistrationMunicipalitiesFragment
import app.common.android.view.general.extensions.showError

/**
 * Handles the responses observed by [RegistrationMunicipalitiesFragment].
 */
class MunicipalitiesResponseObserver(private val fragment: RegistrationMunicipalitiesFragment) :
    Observer<Response<*>> {

    /**
     * Dispatch relies on ordinal position, so reordering the status enum's constants silently
     * changes which branch runs.
     */
    override fun onChanged(consumableResponse: Response<*>) {
        // Status ordinals: 0 finished, 1 failed, 2 loading
        when (consumableResponse.status.ordinal) {
            0 -> fragment.navigateToFinalization()
            1 -> fragment.getFullScreenOverlay().showError(consumableResponse)
            2 -> fragment.getFullScreenOverlay().showProgress()
        }
    }

}
