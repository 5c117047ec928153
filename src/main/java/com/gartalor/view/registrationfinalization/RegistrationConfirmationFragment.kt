/*
 * Offers two routes after professional registration: back to the registration activity through the
 * email-incorrect button, or forward to professional code entry. The host context must implement
 * NavigationControls, which onAttach checks. The toolbar action is set with a back-to-home label
 * and calls exitApp.
 */
package com.gartalor.view.registrationfinalization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.platform.ui.view.extensions.exitApp
import app.graphql.ResourceIds
import app.registration.ui.NavigationControls
import com.gartalor.R

class RegistrationConfirmationFragment : Fragment() {

    private lateinit var backButtonTop: NavigationControls

    override fun onAttach(context: Context) {
        super.onAttach(context)
        require(context is NavigationControls) { "$context does not implement this interface" }
        backButtonTop = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before inflation each time the view is created, so the toolbar action is set
        // again whenever the screen is rebuilt. backButtonTop is already assigned here because
        // onAttach runs before onCreateView.
        backButtonTop.setToolbarAction(R.string.back_to_home, View.OnClickListener { exitApp() })
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_registration_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners go on the newly created view each time, so a rebuilt view gets both of
        // them again.
        requireView().findViewById<Button>(ResourceIds.email_incorrect_button).setOnClickListener { navigateToRegistration() }
        requireView().findViewById<Button>(ResourceIds.button_enter_code).setOnClickListener { navigateToCodeProfessional() }
    }

    private fun navigateToRegistration() {
        findNavController().navigate(R.id.action_registrationConfirmationFragment_to_registrationActivity)
    }

    private fun navigateToCodeProfessional() {
        findNavController().navigate(R.id.action_registrationConfirmationFragment_to_registrationCodeProfessionalFragment)
    }

}
