/*
 * Reacts to the email registration response: loading shows progress, an error is shown through the
 * overlay, and success picks the next step from the returned RegistrationStatus.
 */
package app.inject.profile

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.gartalor.R
import com.gartalor.http.response.RegistrationStatus
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.http.response.isUserRegistered
import com.gartalor.view.custom.overlay.OverlayNotification
import com.gartalor.view.registration.RegistrationEmailFragment
import app.common.android.view.general.extensions.showError

class RegistrationEmailResponseObserver(private val fragment: RegistrationEmailFragment) :
    Observer<Response<*>> {
    override fun onChanged(response: Response<*>) {
        when (response.status) {
            Status.SUCCESS -> {
                // Success data must be a RegistrationStatus; null data throws
                // NullPointerException, and any other type throws ClassCastException.
                val state = response.data!! as RegistrationStatus
                // Called on every success before the branch below, including the paths that
                // navigate away.
                fragment.fullScreenOverlay.showRetry()
                when {
                    // isUserRegistered is checked first, so a status it accepts goes to
                    // finalization; DEACTIVATED stays on this screen and shows the not-activated
                    // overlay, and every other status goes on to basic info.
                    state.isUserRegistered() -> fragment.findNavController().navigate(
                        R.id.action_registrationEmailFragment_to_registrationFinalizationActivity, null
                    )
                    state == RegistrationStatus.DEACTIVATED ->
                        fragment.fullScreenOverlay.showOverlay(
                            OverlayNotification(
                                fragment.requireContext(), message = fragment.getString(
                                    R.string.not_activated_message
                                )
                            )
                        )
                    else -> fragment.findNavController().navigate(R.id.action_registrationEmailFragment_to_registrationBasicInfoFragment, null)
                }
            }
            Status.ERROR -> fragment.fullScreenOverlay.showError(response)
            Status.LOADING -> fragment.fullScreenOverlay.showProgress()
        }
    }
}
