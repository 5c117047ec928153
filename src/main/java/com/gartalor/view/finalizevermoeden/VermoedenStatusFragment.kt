/*
 * Result screen after a vermoeden submission, driven by the status and message passed as
 * navigation arguments. The shared loading-status base calls the hooks here to pick the icon,
 * text, buttons and thanks. On success it shows a back-to-home area and a seven-second countdown
 * that goes home by itself; on failure a retry button leads back to the submission screen. The
 * timer is built in onCreate and cancelled in onDestroyView.
 */
package com.gartalor.view.finalizevermoeden

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.graphql.ResourceIds
import app.registration.ui.LoadingStatusFragment
import app.inject.graph.RegistrationProfessionalStatusFragmentArgs
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus
import app.common.android.view.general.extensions.navigateToHome
import app.util.setVisible

class VermoedenStatusFragment : LoadingStatusFragment() {

    private val args: RegistrationProfessionalStatusFragmentArgs by navArgs()
    private lateinit var counter: CountDownTimer

    /**
     * Any status other than SUCCESS counts as failure.
     */
    override fun isSuccess(): Boolean = args.loadingStatus == LoadingStatus.SUCCESS

    override fun showInitialState() {
        backButtonTop.showBackButton()
    }

    override fun showFailure() {
        requireActivity().finish()
    }

    override fun showSuccess() {
        navigateToHome()
    }

    override fun applyStatusTheme(success: Boolean) {
        val backToHomeContainer = requireView().findViewById<LinearLayout>(ResourceIds.back_to_home_container)
        backToHomeContainer.setVisible(success)
        // Tapping the container goes home at once, without waiting for the countdown.
        requireView().findViewById<LinearLayout>(ResourceIds.back_to_home_container).setOnClickListener {
            navigateToHome()
        }
        if (success) {
            // Depends on onCreate having built the timer first.
            counter.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs 7000 ms with a tick every 1000 ms; each tick shows the whole seconds left by
        // integer division, e.g. 4200 ms left shows 4.
        counter = object : CountDownTimer(7000, 1000) {
            override fun onFinish() {
                navigateToHome()
            }

            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(ResourceIds.countdown_timer).text = "${millisUntilFinished / 1000}"
            }
        }
    }

    override fun setupPrimaryButton(primaryButton: Button, success: Boolean) {
        // Shown only on failure; a click navigates back to the submission screen so the vermoeden
        // can be sent again.
        primaryButton.setVisible(!success)
        primaryButton.setOnClickListener { navigateToSubmission(this) }
        primaryButton.setText(R.string.send_again)
    }

    override fun setupSecondaryButton(secondaryButton: Button, success: Boolean) {
        secondaryButton.visibility = View.GONE
    }

    override fun getStatusIcon(success: Boolean): Int =
        if (success) R.drawable.ic_check_white else R.drawable.close_icon_primary

    override fun shouldShowThanks(success: Boolean): Boolean = success

    override fun getStatusText(): String  = args.message

    private fun navigateToSubmission(fragment: VermoedenStatusFragment) {
        findNavController().navigate(
            R.id.action_vermoedenStatusFragment_to_vermoedenSubmissionFragment,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so no tick or finish runs once the view is gone, where requireView would
        // throw.
        counter.cancel()
    }
}
