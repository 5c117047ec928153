/*
 * Maps the registration sync result's network status onto the choose-user-type screen's overlay:
 * progress while loading, retry on success, and on error the response handling receives the stored
 * user name.
 */
package app.inject.profile

import androidx.lifecycle.Observer
import app.network.resource.SyncResult
import com.gartalor.http.response.Status
import com.gartalor.view.registration.RegistrationChooseUserTypeFragment

/**
 * userName is fixed at construction, so each error message uses the name given when this observer
 * was built.
 */
class RegistrationStateObserver(private val fragment: RegistrationChooseUserTypeFragment, private val userName: String) :
    Observer<SyncResult<*>> {
    override fun onChanged(syncResult: SyncResult<*>) {
        when (syncResult.networkResponse.status) {
            Status.SUCCESS -> fragment.fullScreenOverlay.showRetry()
            Status.ERROR -> {
                fragment.fullScreenOverlay.handleResponseMessage(syncResult.networkResponse, userName)
            }
            Status.LOADING -> fragment.fullScreenOverlay.showProgress()
        }
    }
}
