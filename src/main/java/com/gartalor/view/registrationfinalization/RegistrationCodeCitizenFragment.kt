/*
 * Collects a four-field citizen activation code and sends it to the loading screen under the
 * activationCode bundle key. CodeEntryFragment takes its views from getInputFields and
 * getSubmitButton and calls submitCode; this class supplies only those views and the navigation.
 * onCreate builds a DaltaTecViewModel from the injected factory, and onViewCreated then observes
 * its chosen municipality. When the flow registers with a postal code, that observer rewrites the
 * subtitle and hides the forgot-code button. The view model must exist before onViewCreated
 * registers the observer.
 */
package com.gartalor.view.registrationfinalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.platform.ui.view.extensions.setOnClickAction
import app.graphql.ResourceIds
import app.di.factory.ProviderFactory
import app.inject.graph.CodeEntryFragment
import app.inject.graph.RegistrationCodeCitizenFragmentArgs
import app.daltatec.DaltaTecViewModel
import com.gartalor.R

class RegistrationCodeCitizenFragment(
    private val pilotGroupsVMF: ProviderFactory<DaltaTecViewModel>
) : CodeEntryFragment() {

    private val navArgs by navArgs<RegistrationCodeCitizenFragmentArgs>()
    private lateinit var pilotGroupsViewModel: DaltaTecViewModel

    /**
     * The views are looked up again on each call, so this only works once onCreateView has
     * returned the inflated layout.
     */
    override fun getInputFields() = listOf<EditText>(
        requireView().findViewById(ResourceIds.codeInputCitizen1),
        requireView().findViewById(ResourceIds.codeInputCitizen2),
        requireView().findViewById(ResourceIds.codeInputCitizen3),
        requireView().findViewById(ResourceIds.codeInputCitizen4)
    )

    override fun getSubmitButton() = requireView().findViewById<Button>(ResourceIds.button_validate_code)

    /**
     * The code comes from getCode and is attached to the navigation action as the activationCode
     * entry of the bundle.
     */
    override fun submitCode() {
        findNavController().navigate(
            R.id.action_registrationCodeCitizenFragment_to_registrationCitizenLoadingFragment,
            bundleOf("activationCode" to getCode())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity when the owner is one, otherwise to this fragment
        pilotGroupsViewModel = when (val owner: Any = this) {
            is FragmentActivity -> ViewModelProviders.of(owner, pilotGroupsVMF)
            else -> ViewModelProviders.of(this, pilotGroupsVMF)
        }[DaltaTecViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the superclass is ignored. This layout is returned instead, and the
        // inputs, buttons and subtitle looked up elsewhere are found inside it.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_registration_code_citizen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(ResourceIds.button_forgot_code).setOnClickAction {
            findNavController().navigate(R.id.action_registrationCodeCitizenFragment_to_registrationForgotCodeSelectionCodeFragment)
        }
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view gets one new observer and no observer outlives its view. A null
        // municipality, or a flow without postal-code registration, leaves the screen unchanged.
        pilotGroupsViewModel.chosenMunicipality.observe(viewLifecycleOwner, Observer { municipality ->
            if (navArgs.registerWithPostalCode && municipality != null) {
                // The format argument is the name of the municipality's reporting group, not the
                // municipality itself.
                requireView().findViewById<TextView>(ResourceIds.registration_subtitle).text = String.format(getString(R.string.citizen_forgot_code_postalcode_subtitle), municipality.reportingGroup.name)
                requireView().findViewById<Button>(ResourceIds.button_forgot_code).visibility = View.GONE
            }
        })
    }
}
