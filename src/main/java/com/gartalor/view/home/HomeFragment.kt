/*
 * Shows the home buttons that fit the current user status and opens the matching registration,
 * finalization, edit-user or report activity on click. A HomeViewModel from the injected factory
 * supplies userStatus and userType. Each userStatus change redraws the buttons and registers
 * observers on userType for the welcome message and the edit-user container. The version label is
 * filled in once the view exists.
 */
package com.gartalor.view.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.di.factory.ProviderFactory
import app.home.EditUserContainerObserver
import app.home.HomeViewModel
import app.home.WelcomeMessageObserver
import com.gartalor.R
import com.gartalor.model.AppUserStatus
import com.gartalor.model.args.RegistrationCorrection
import com.gartalor.view.registrationfinalization.RegistrationFinalizationProfessionalActivity
import com.gartalor.view.registration.RegistrationActivity
import com.gartalor.view.selreNor.SelreNorActivity
import com.gartalor.view.editUser.EditUserActivity
import app.common.platform.ui.view.extensions.setOnClickAction
import app.util.setVisible

/**
 * Takes its factory through the constructor, so it must be created by a fragment factory such as
 * the one HomeActivity installs; the default factory needs a no-argument constructor.
 */
class HomeFragment(private val homeVMF: ProviderFactory<HomeViewModel>) : Fragment() {

    lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activities get an activity-scoped provider, everything else a fragment-scoped one
        val owner: Any = this
        homeViewModel = if (owner is FragmentActivity) {
            ViewModelProviders.of(owner, homeVMF).get(HomeViewModel::class.java)
        } else {
            ViewModelProviders.of(this, homeVMF).get(HomeViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        // Each status received runs updateButtons and registers a WelcomeMessageObserver built
        // with that status.
        homeViewModel.userStatus.observe(this, Observer { appUserStatus ->
            updateButtons(appUserStatus)
            homeViewModel.userType.observe(this, WelcomeMessageObserver(this, appUserStatus))
        })

        // Formats the version_prefix string resource with the version literal as its single
        // argument.
        requireView().findViewById<TextView>(R.id.version_name_home).text = String.format(getString(R.string.version_prefix), "3.8.0")
    }

    /**
     * Example: REGISTERED shows only finish_registration, UNKNOWN only create_account, and
     * ACTIVATED or NOT_ACTIVATED only report_vermoeden; any other status hides all three.
     */
    private fun updateButtons(userStatus : AppUserStatus) {
        // each action is only shown for the statuses it applies to
        requireView().findViewById<Button>(R.id.create_account).setVisible(userStatus == AppUserStatus.UNKNOWN)
        requireView().findViewById<Button>(R.id.finish_registration).setVisible(userStatus == AppUserStatus.REGISTERED)
        requireView().findViewById<Button>(R.id.report_vermoeden).setVisible(userStatus == AppUserStatus.ACTIVATED || userStatus == AppUserStatus.NOT_ACTIVATED)

        // The edit-user container's observer is built with the status just received, so what it
        // does can depend on both the user type and this status.
        homeViewModel.userType.observe(this, EditUserContainerObserver(this, userStatus))
        requireView().findViewById<Button>(R.id.create_account).setOnClickAction {
            // RegistrationActivity reads its arguments from the extras, so the default correction is
            // passed along.
            startActivity(Intent(requireContext(), RegistrationActivity::class.java).putExtra("correction", RegistrationCorrection.NONE))
        }
        // Click handlers are set on every status change, whether or not the button is currently
        // visible.
        requireView().findViewById<Button>(R.id.finish_registration).setOnClickAction {
            startActivity(Intent(requireContext(), RegistrationFinalizationProfessionalActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.edit_user_container).setOnClickAction {
            startActivity(Intent(requireContext(), EditUserActivity::class.java))
        }
        requireView().findViewById<Button>(R.id.report_vermoeden).setOnClickAction {
            startActivity(Intent(requireContext(), SelreNorActivity::class.java))
        }
    }
}
