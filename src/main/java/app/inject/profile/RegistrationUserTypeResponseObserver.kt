/*
 * Handles the municipality capabilities response on the choose-user-type screen by calling one of
 * two companion extension functions of the fragment.
 */
package app.inject.profile

import androidx.lifecycle.Observer
import app.municipality.MunicipalityCapabilities
import com.gartalor.http.response.NetworkResponse
import com.gartalor.view.registration.RegistrationChooseUserTypeFragment
import com.gartalor.view.registration.RegistrationChooseUserTypeFragment.Companion.onPilotGroupsSyncFailed
import com.gartalor.view.registration.RegistrationChooseUserTypeFragment.Companion.showCitizenReportsUnavailable

class RegistrationUserTypeResponseObserver(private val fragment: RegistrationChooseUserTypeFragment
) : Observer<NetworkResponse<List<MunicipalityCapabilities>>> {
    override fun onChanged(networkResponse: NetworkResponse<List<MunicipalityCapabilities>>) {
        // Every response where isSuccess() is false, whatever its status, goes whole to
        // onPilotGroupsSyncFailed; success shows that citizen reports are unavailable and does not
        // read the list.
        when (networkResponse.isSuccess()) {
            true -> fragment.showCitizenReportsUnavailable()
            else -> fragment.onPilotGroupsSyncFailed(networkResponse)
        }
    }
}
