/*
 * Shows the result of citizen code activation, with the message and the status both taken from
 * navigation arguments, by filling in the hooks of LoadingStatusFragment. On success the primary
 * button calls exitApp. On failure it goes back to code entry through navigateToCodeCitizen, the
 * same route showFailure takes. The back-home container and the secondary button are hidden in
 * both outcomes, so the primary button is the only action left.
 */
package com.gartalor.view.registrationfinalization

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.platform.ui.view.extensions.exitApp
import app.graphql.ResourceIds
import app.registration.ui.LoadingStatusFragment
import app.inject.graph.RegistrationCitizenStatusFragmentArgs
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus

class RegistrationCitizenStatusFragment : LoadingStatusFragment() {

    private val navArgs by navArgs<RegistrationCitizenStatusFragmentArgs>()

    override fun getStatusText() = navArgs.message
    override fun getStatusIcon(success: Boolean) = if (success) R.drawable.done_icon_primary else R.drawable.close_icon_primary

    override fun applyStatusTheme(success: Boolean) {
        // The container is hidden without checking success, so it is gone on both outcomes.
        val backHome = requireView().findViewById<LinearLayout>(ResourceIds.back_to_home_container)
        backHome.visibility = View.GONE
    }

    override fun setupPrimaryButton(primaryButton: Button, success: Boolean) {
        if (success) {
            primaryButton.setOnClickListener { exitApp() }
            primaryButton.setText(R.string.to_home)
        } else {
            primaryButton.setOnClickListener { navigateToCodeCitizen() }
            primaryButton.setText(R.string.adjust_code)
        }
    }

    override fun setupSecondaryButton(secondaryButton: Button, success: Boolean) {
        secondaryButton.visibility = View.GONE
    }

    /**
     * Any status other than LoadingStatus.SUCCESS counts as failure, so every non-success value
     * leads to the adjust-code button and navigation.
     */
    override fun isSuccess() = navArgs.loadingStatus == LoadingStatus.SUCCESS

    override fun showSuccess() = exitApp()
    override fun showFailure() = navigateToCodeCitizen()
    override fun showInitialState() = Unit

    private fun navigateToCodeCitizen() {
        findNavController().navigate(
            R.id.action_registrationCitizenStatusFragment_to_registrationCodeCitizenFragment
        )
    }
}
