/*
 * Lets a user pick among groups passed in as a navigation argument, then registers the user built
 * from the editable repository when they submit. The shared selection screen comes from
 * AbstractAddDaltaTecFragment. This subclass supplies the layout, row layout, group list, search
 * directions and submit button. onCreate creates the registration view model, so it must run
 * before getSubmitButton is called. The companion helpers cast the host context to ResponseHandler
 * and navigate to the finalization activity.
 */
package com.gartalor.view.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.inject.profile.ActionRegistrationDaltaTecFragmentToSearchActivity
import app.inject.profile.RegistrationDaltaTecFragmentArgs
import app.inject.profile.DaltaTecResponseObserver
import app.inject.profile.UserReportingViewModel
import app.daltatec.AbstractAddDaltaTecFragment
import app.daltatec.UserDaltaTecViewModel
import app.municipality.parseDaltaTec
import com.gartalor.R
import com.gartalor.model.DaltaTec
import com.gartalor.model.args.SearchType

class RegistrationDaltaTecFragment(
    daltaTecFactory: ProviderFactory<UserDaltaTecViewModel>,
    private val registrationFactory: ProviderFactory<UserReportingViewModel>
) : AbstractAddDaltaTecFragment(daltaTecFactory) {
    /**
     * The arguments bundle is only read when value is first accessed. If the fragment has no
     * arguments, that access throws IllegalStateException.
     */
    private val navArgsLazy: NavArgsLazy<RegistrationDaltaTecFragmentArgs> =
        NavArgsLazy(RegistrationDaltaTecFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private lateinit var registrationViewModel: UserReportingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment through ViewModelProviders.of(this, ...), so
        // it outlives configuration changes of the fragment.
        registrationViewModel =
            ViewModelProviders.of(this, registrationFactory).get(UserReportingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded, and this fragment's own layout is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater
            .inflate(R.layout.fragment_registration_reporting_groups, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Views are looked up in this fragment's view each time, so there are no references to clear.
     */
    override fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    override fun clearViewReferences() {}

    /**
     * Wraps the search type and data in typed directions to the search activity.
     */
    override fun createSearchDirections(searchType: SearchType, data: String): NavDirections =
        ActionRegistrationDaltaTecFragmentToSearchActivity(searchType, data)

    /**
     * The groups on offer come from the daltaTec navigation argument and are parsed again
     * on every call.
     */
    override fun getDaltaTec(): List<DaltaTec> =
        parseDaltaTec(navArgsLazy.value.daltaTec)

    /**
     * Each call looks up button_next and replaces its click listener, and it throws
     * IllegalStateException if the view does not exist yet. A click passes the built user to
     * registerUser and observes the returned result with this fragment as lifecycle owner, so
     * every click adds another observer.
     */
    override fun getSubmitButton(): Button {
        val submitButton: Button = requireView().findViewById(R.id.button_next)
        submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                registrationViewModel.userRepo
                    .registerUser(registrationViewModel.editableUserRepo.buildUser())
                    .observe(
                        this@RegistrationDaltaTecFragment,
                        DaltaTecResponseObserver(this@RegistrationDaltaTecFragment)
                    )
            }
        })
        return submitButton
    }

    /**
     * This layout is used for each group row in the choice list.
     */
    override fun getItemLayoutId() = R.layout.list_item_reporting_group_choice

    companion object {
        /**
         * Throws ClassCastException if the host context does not implement ResponseHandler.
         */
        @JvmStatic
        fun getFullScreenOverlay(fragment: RegistrationDaltaTecFragment): ResponseHandler =
            fragment.requireContext() as ResponseHandler

        @JvmStatic
        fun navigateToFinalization(fragment: RegistrationDaltaTecFragment) {
            // showRetry is called on the overlay before navigating to the finalization activity.
            getFullScreenOverlay(fragment).showRetry()
            val navController: NavController = NavHostFragment.findNavController(fragment)
            navController.navigate(
                R.id.action_registrationDaltaTecFragment_to_registrationFinalizationActivity
            )
        }
    }
}
