/*
 * Restyles and rewires the citizen choice button each time the observed Boolean changes.
 */
package app.inject.profile

import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.view.selreNor.ChooseUserTypeButton
import com.gartalor.view.registration.CitizenButtonClick
import com.gartalor.view.registration.RegistrationChooseUserTypeFragment

class CitizenButtonObserver(val fragment: RegistrationChooseUserTypeFragment): Observer<Boolean> {
    override fun onChanged(status: Boolean) {
        val citizenButton = fragment.requireView().findViewById<ChooseUserTypeButton>(ResourceIds.choose_user_type_button_citizen)
        // The background receives the inverted status, and the click handler is rebuilt with this
        // observer and the unchanged status on each change.
        citizenButton.setBackground(!status)
        citizenButton.setOnClick(CitizenButtonClick(this, status))
    }
}
