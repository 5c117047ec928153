/*
 * Asks a citizen who forgot their code whether to continue with their postal code. The subtitle
 * names the reporting group of the municipality held in DaltaTecViewModel.chosenMunicipality. Yes
 * leads to the citizen code screen with registerWithPostalCode set to true, and no leads to the
 * offboarding screen. Both buttons share one click class keyed by an integer code.
 */
package com.gartalor.view.registrationfinalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.ProviderFactory
import app.daltatec.DaltaTecViewModel
import com.gartalor.R
import com.gartalor.model.UserMunicipality
import app.common.platform.ui.view.extensions.setOnClickAction

class RegistrationCitizenForgotCodeChooseFragment(
    private val pilotGroupsFactory: ProviderFactory<DaltaTecViewModel>
) : Fragment() {
    private lateinit var pilotGroupsViewModel: DaltaTecViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created in onCreate, so it exists before onViewCreated observes it.
        this.pilotGroupsViewModel =
            ViewModelProviders.of(this, pilotGroupsFactory).get(DaltaTecViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_registration_forgot_code_citizen_choose, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // While the municipality is null, the subtitle keeps its layout text. Otherwise the
        // reporting group's name fills the format placeholder of the subtitle string resource.
        pilotGroupsViewModel
            .chosenMunicipality
            .observe(
                viewLifecycleOwner,
                Observer<UserMunicipality?> { municipality: UserMunicipality? ->
                    if (municipality != null) {
                        val subTitleTextView: TextView =
                            requireView().findViewById(R.id.citizen_forgot_code_selection_subtitle)
                        subTitleTextView.text = String.format(
                            getString(R.string.citizen_forgot_code_selection_subtitle),
                            municipality.reportingGroup.name
                        )
                    }
                }
            )
        val yesButton: Button =
            requireView().findViewById(R.id.button_forgot_code_selection_yes)
        // Yes takes code 1 and no takes code 0, so the code order is the reverse of the button
        // order.
        yesButton.setOnClickAction(ForgotCodeChooseClickAction(1, this))
        val noButton: Button = requireView().findViewById(R.id.button_forgot_code_selection_no)
        noButton.setOnClickAction(ForgotCodeChooseClickAction(0, this))
    }

    /**
     * Implements (View) -> Unit so it can be passed to setOnClickAction. Codes other than 0 and 1
     * throw NullPointerException when clicked.
     */
    private class ForgotCodeChooseClickAction(
        private val action: Int,
        private val fragment: RegistrationCitizenForgotCodeChooseFragment
    ) : (View) -> Unit {
        companion object {
            private fun navigateToNo(fragment: RegistrationCitizenForgotCodeChooseFragment) {
                val navController: NavController = NavHostFragment.findNavController(fragment)
                navController.navigate(
                    R.id.action_registrationForgotCodeSelectionCodeFragment_to_registrationForgotCodeOffboardingFragment
                )
            }

            private fun navigateToYes(fragment: RegistrationCitizenForgotCodeChooseFragment) {
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val bundle = Bundle()
                // This flag tells the code screen that the citizen is registering with a postal
                // code.
                bundle.putBoolean("registerWithPostalCode", true)
                navController.navigate(
                    R.id.action_registrationForgotCodeSelectionCodeFragment_to_registrationCodeCitizenFragment,
                    bundle
                )
            }
        }

        override fun invoke(v: View) = when (action) {
            0 -> navigateToNo(fragment)
            1 -> navigateToYes(fragment)
            else -> throw NullPointerException()
        }

    }
}
