/*
 * Shows the offboarding screen for a citizen who declined to continue without a code. Its only
 * behaviour is to fill the subtitle with the reporting group name of the municipality chosen in
 * DaltaTecViewModel.
 */
package com.gartalor.view.registrationfinalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.di.factory.ProviderFactory
import app.daltatec.DaltaTecViewModel
import com.gartalor.R
import com.gartalor.model.UserMunicipality

class RegistrationCitizenForgotCodeOffboardingFragment(
    private val pilotGroupsFactory: ProviderFactory<DaltaTecViewModel>
) : Fragment() {
    private lateinit var pilotGroupsViewModel: DaltaTecViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.pilotGroupsViewModel =
            ViewModelProviders.of(this, pilotGroupsFactory).get(DaltaTecViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_registration_forgot_code_citizen_offboarding, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null municipality leaves the layout's subtitle as it is. Otherwise the group name
        // fills the string resource's format placeholder, and observing with the view lifecycle
        // owner ends updates when the view is destroyed.
        pilotGroupsViewModel
            .chosenMunicipality
            .observe(
                getViewLifecycleOwner(),
                Observer<UserMunicipality?> { municipality: UserMunicipality? ->
                    if (municipality != null) {
                        val subTitleTextView: TextView =
                            requireView().findViewById(R.id.registration_forgot_code_offboarding_subtitle)
                        subTitleTextView.text = String.format(
                            getString(R.string.citizen_forgot_code_offboarding_subtitle),
                            municipality.reportingGroup.name
                        )
                    }
                }
            )
    }
}
