/*
 * Lets the user choose between citizen and professional registration and then navigates to the
 * matching next screen. onAttach takes the host activity as a ResponseHandler and onCreate creates
 * the view model, both before onViewCreated runs. onViewCreated wires the professional button
 * straight to selectUserType and hands the citizen decision to a CitizenButtonObserver watching
 * hasPilotGroups. The companion extension functions show full-screen overlays through the host:
 * one when citizen reports are unavailable, and one with a retry when loading pilot groups fails.
 */
package com.gartalor.view.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.inject.profile.CitizenButtonObserver
import app.inject.profile.RegistrationStateObserver
import app.inject.profile.RegistrationUserTypeViewModel
import com.gartalor.R
import com.gartalor.http.response.NetworkResponse
import com.gartalor.model.UserType
import com.gartalor.util.ErrorOverlayFactory
import com.gartalor.view.selreNor.ChooseUserTypeButton
import com.gartalor.view.custom.overlay.OverlayNotification

class RegistrationChooseUserTypeFragment(private val viewModelFactory: ProviderFactory<RegistrationUserTypeViewModel>) :
    Fragment() {
    lateinit var fullScreenOverlay: ResponseHandler
    lateinit var chooseUserTypeViewModel: RegistrationUserTypeViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ResponseHandler, and any other context throws
        // IllegalArgumentException, so the overlay helpers below can rely on fullScreenOverlay
        // being set.
        fullScreenOverlay = context as? ResponseHandler ?: throw IllegalArgumentException(
            context.toString() + " does not implement this interface"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes for as long as the fragment does.
        chooseUserTypeViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RegistrationUserTypeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_registration_user_type, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.screen_title).text =
            getString(R.string.report_vermoeden)

        requireView().findViewById<ChooseUserTypeButton>(R.id.choose_user_type_button_professional)
            .setOnClick { selectUserType(UserType.PROFESSIONAL) }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; the
        // observer receives this fragment to call back into.
        chooseUserTypeViewModel.hasPilotGroups.observe(viewLifecycleOwner, CitizenButtonObserver(this))

    }

    fun selectUserType(userType: UserType) {
        // The choice is stored in the view model before navigating: citizen leads to the
        // municipality reporting group screen and professional to the email screen.
        chooseUserTypeViewModel.userType.value = userType
        when(userType) {
            UserType.CITIZEN -> findNavController().navigate(R.id.action_registrationChooseUserTypeFragment_to_registrationMunicipalityReportingGroup)
            UserType.PROFESSIONAL -> findNavController().navigate(R.id.action_registrationChooseUserTypeFragment_to_registrationEmailFragment)
        }
    }

    companion object {

        /**
         * Extension on the fragment that shows a notification whose only button is cancel, through
         * the host's ResponseHandler.
         */
        fun RegistrationChooseUserTypeFragment.showCitizenReportsUnavailable() {
            val notification = OverlayNotification(
                requireContext(),
                getString(R.string.citizen_reports_unavailable_title),
                getString(R.string.citizen_reports_unavailable_message),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_person)
            )
            notification.setPrimaryButton(getString(R.string.cancel))
            fullScreenOverlay.showOverlay(notification)
        }

        fun RegistrationChooseUserTypeFragment.onPilotGroupsSyncFailed(response: NetworkResponse<*>) {
            with(getString(R.string.error_message_loading_pilot_groups)) {
                ErrorOverlayFactory().createOverlay(
                    response,
                    this,
                    requireActivity()
                ).apply {
                    primaryButtonText = getString(R.string.button_retry)
                    // Retry re-observes municipalityRepo.reports with the fragment itself as
                    // lifecycle owner. Here this@with is the error message string, which is passed
                    // on to RegistrationStateObserver.
                    primaryButtonClick = {
                        chooseUserTypeViewModel.municipalityRepo.reports
                            .observe(
                                this@onPilotGroupsSyncFailed,
                                RegistrationStateObserver(this@onPilotGroupsSyncFailed, this@with)
                            )
                    }
                    fullScreenOverlay.showOverlay(this)
                }
            }
        }
    }
}
