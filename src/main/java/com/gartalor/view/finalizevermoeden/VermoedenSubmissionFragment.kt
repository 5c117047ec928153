/*
 * Sends a vermoeden while a loading screen is shown, then hands the outcome to the status screen.
 * It gets the submission view model from the injected factory, observes the repository's
 * submission state and turns each status into a loading result; errors are first passed to the
 * host activity, which must implement ResponseHandler. The observed LiveData is kept so
 * stopLoading can detach this fragment from it.
 */
package com.gartalor.view.finalizevermoeden

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.inject.settings.ActionVermoedenSubmissionFragmentToVermoedenStatusFragment
import app.inject.settings.SubmissionViewModel
import com.gartalor.R
import com.gartalor.http.response.Response
import com.gartalor.model.args.LoadingStatus
import com.gartalor.view.LoadingFragment

class VermoedenSubmissionFragment(
    private val finalizeVermoedenVMF: ProviderFactory<SubmissionViewModel>
) : LoadingFragment(R.string.sending_vermoeden) {

    private lateinit var finalizeVermoedenViewModel: SubmissionViewModel
    private lateinit var fullScreenOverlay: ResponseHandler
    /**
     * Stays null until loadData runs, in which case stopLoading does nothing.
     */
    private var submissionState: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the view model through the injected factory; in the else branch it is scoped to
        // this fragment.
        finalizeVermoedenViewModel = if ((this as Any) is FragmentActivity) {
            ViewModelProviders
                .of((this as Any) as FragmentActivity, finalizeVermoedenVMF)
                .get(SubmissionViewModel::class.java)
        } else {
            ViewModelProviders.of(this, finalizeVermoedenVMF)
                .get(SubmissionViewModel::class.java)
        }
    }

    override fun loadData() {
        // Stores the state before observing it, so stopLoading can remove the observer later.
        finalizeVermoedenViewModel.vermoedenSubmissionRepo.getSubmissionState().also { submissionState = it }
            .observe(
                this,
                Observer {
                    // SUCCESS finishes with the success message; ERROR lets the host react to the
                    // response code and then finishes as FAILED; LOADING goes through
                    // onSubmissionFailed, which starts the status animation.
                    when (it.status) {
                        com.gartalor.http.response.Status.SUCCESS -> onSubmissionSucceeded(this)
                        com.gartalor.http.response.Status.ERROR -> {
                            fullScreenOverlay.handleResponseCode(it, R.string.vermoeden_not_sent)
                            finishLoading(LoadingStatus.FAILED, getString(R.string.vermoeden_not_sent))
                        }
                        com.gartalor.http.response.Status.LOADING -> onSubmissionFailed(this)
                    }
                }
            )
    }

    /**
     * The submission itself goes on in the repository; only this screen stops following it.
     */
    override fun stopLoading() {
        // Removes every observer this fragment registered on that state, so later updates no
        // longer finish loading.
        submissionState?.removeObservers(this)
    }

    override fun createDirections(loadingStatus: LoadingStatus, message: String): NavDirections {
        // Packs the status and message as arguments for the status screen.
        return ActionVermoedenSubmissionFragmentToVermoedenStatusFragment(loadingStatus, message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot handle error responses, since the ERROR branch
        // relies on it.
        fullScreenOverlay = context as? ResponseHandler
            ?: throw IllegalArgumentException("$context does not implement this interface")

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSubmissionSucceeded(fragment: VermoedenSubmissionFragment) {
        fragment.finishLoading(LoadingStatus.SUCCESS, fragment.getString(R.string.vermoeden_successfully_sent))
    }

    private fun onSubmissionFailed(fragment: VermoedenSubmissionFragment) {
        fragment.startStatusAnimation()
    }
}
