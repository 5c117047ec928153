/*
 * Shows how professional registration ended, using the status and message passed in the navigation
 * arguments, and fills the hooks of LoadingStatusFragment. Success leads home. Failure leads back
 * to code entry, with a secondary button that asks the host CloseListener to send the email again.
 * The host is captured in onAttach, so the secondary button relies on attachment having happened.
 */
package com.gartalor.view.registrationfinalization

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.android.view.general.extensions.navigateToHome
import app.util.setVisible
import app.registration.ui.LoadingStatusFragment
import app.inject.graph.CloseListener
import app.inject.graph.RegistrationProfessionalStatusFragmentArgs
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus

/**
 * The fragment seen after the registration flow is complete. Shows the status as
 * a result of the registration flow. Implements different UI states for succeeded
 * and failed status.
 */
class RegistrationProfessionalStatusFragment : LoadingStatusFragment() {
    private val navArgs by navArgs<RegistrationProfessionalStatusFragmentArgs>()
    private lateinit var emailSender: CloseListener

    /**
     * Only LoadingStatus.SUCCESS counts as success; any other status is treated as failure.
     */
    override fun isSuccess(): Boolean = navArgs.loadingStatus == LoadingStatus.SUCCESS

    override fun getStatusText(): String = navArgs.message

    override fun showInitialState() {
        // Lets the user leave this status screen to change their email address in the registration
        // activity.
        backButtonTop.setToolbarAction(R.string.change_email_address) {
            findNavController()
                    .navigate(R.id.action_registrationProfessionalStatusFragment_to_registrationActivity)
        }
    }

    override fun applyStatusTheme(success: Boolean) {
        // Hides the back-to-home container whatever the outcome, since success already offers a
        // home button.
        requireView().findViewById<LinearLayout>(R.id.back_to_home_container).visibility = View.GONE
    }

    override fun getStatusIcon(success: Boolean): Int {
        return if (success) R.drawable.done_icon_primary else R.drawable.close_icon_primary
    }

    /**
     * On success the button leads home; on failure it returns to the code entry screen so the code
     * can be corrected.
     */
    override fun setupPrimaryButton(primaryButton: Button, success: Boolean) {
        if (success) {
            primaryButton.setOnClickListener {
                navigateToHome()
            }
            primaryButton.setText(R.string.to_home)
        } else {
            primaryButton.setOnClickListener {
                findNavController().navigate(R.id.action_registrationProfessionalStatusFragment_to_registrationCodeProfessionalFragment)
            }
            primaryButton.setText(R.string.adjust_code)
        }
    }

    override fun setupSecondaryButton(secondaryButton: Button, success: Boolean) {
        // Shown only on failure, though the click listener is set in both cases.
        secondaryButton.setVisible(!success)
        secondaryButton.setOnClickListener {
            // With RegistrationFinalizationProfessionalActivity as host, this registers the user's
            // email again and reports the result.
            emailSender.close()
        }
    }

    override fun showFailure() {
        // Uses the same destination as the failure primary button.
        findNavController().navigate(R.id.action_registrationProfessionalStatusFragment_to_registrationCodeProfessionalFragment)
    }

    override fun showSuccess() {
        navigateToHome()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement CloseListener, or attaching fails with IllegalArgumentException.
        emailSender = if (context is CloseListener) {
            context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }
    }
}
