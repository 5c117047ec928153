/*
 * Asks for the user's police office during registration. onCreate creates the name view model, and
 * onViewCreated observes its name. Each name is copied into police_choice, and button_next is
 * enabled only when that name is not blank. Both taps go through one listener class keyed by an
 * integer code: tapping the field opens the police office search, and tapping the button moves on
 * to the municipalities screen.
 */
package com.gartalor.view.registration

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.ProviderFactory
import app.inject.user.UserNameViewModel
import com.gartalor.R
import com.gartalor.model.args.SearchType
import java.io.Serializable

class RegistrationPoliceFragment(
    private val policeOfficeFactory: ProviderFactory<UserNameViewModel>
) : Fragment() {
    private lateinit var policeOfficeViewModel: UserNameViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, so it exists before onViewCreated starts observing it.
        policeOfficeViewModel =
            ViewModelProviders.of(this, policeOfficeFactory).get(UserNameViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_registration_police, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // requireView inside the callback valid.
        policeOfficeViewModel
            .name
            .observe(
                viewLifecycleOwner,
                object : Observer<String> {
                    override fun onChanged(name: String) {
                        val policeOfficeEditText: EditText = requireView()
                            .findViewById(R.id.police_choice)
                        policeOfficeEditText.setText(name)
                        val button: Button = requireView().findViewById(R.id.button_next)
                        // For example, a name of spaces only is blank, so the button stays
                        // disabled, while any visible character enables it.
                        button.isEnabled = !name.isBlank()
                    }
                }
            )
        val policeOfficeEditText: EditText = requireView().findViewById(R.id.police_choice)
        // Code 0 makes a tap on the field open the police office search instead of relying on
        // typing.
        policeOfficeEditText.setOnClickListener(PoliceOfficeClickListener(0, this))
        val button: Button = requireView().findViewById(R.id.button_next)
        button.setOnClickListener(PoliceOfficeClickListener(1, this))
    }

    /**
     * action selects the navigation: 0 opens the search and 1 opens municipalities. Any other code
     * throws NullPointerException on click.
     */
    private class PoliceOfficeClickListener(
        private val action: Int,
        private val fragment: RegistrationPoliceFragment
    ) : View.OnClickListener {
        companion object {
            private fun navigateToPoliceOfficeSearch(fragment: RegistrationPoliceFragment) {
                val navController: NavController = NavHostFragment.findNavController(fragment)
                val searchType = SearchType.POLICE_OFFICE
                // Search screen arguments: the search type and empty data
                val bundle = Bundle()
                // SearchType is stored as Parcelable if its class implements Parcelable, otherwise
                // as Serializable. If it implements neither, no searchType entry is written.
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                    bundle.putParcelable("searchType", searchType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    bundle.putSerializable("searchType", searchType as Serializable)
                }
                bundle.putString("data", "[]")
                navController.navigate(
                    R.id.action_registrationPoliceFragment_to_searchActivity_policeOffice,
                    bundle
                )
            }

            /**
             * Navigates without arguments, so the next screen gets nothing from here.
             */
            private fun navigateToMunicipalities(fragment: RegistrationPoliceFragment) {
                val navController: NavController = NavHostFragment.findNavController(fragment)
                navController.navigate(
                    R.id.action_registrationPoliceFragment_to_registrationMunicipalitiesFragment
                )
            }
        }

        override fun onClick(v: View) = when (action) {
            0 -> navigateToPoliceOfficeSearch(fragment)
            1 -> navigateToMunicipalities(fragment)
            else -> throw NullPointerException()
        }
    }
}
