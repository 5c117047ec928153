/*
 * Base loading screen that checks an activation code and then lets a subclass choose where to
 * navigate through createDirections. onAttach takes the host as a ResponseHandler and onCreate
 * gets the two view models, so both must run before loadData. loadData may skip straight to home.
 * Otherwise it sends the token and observes the result. On success the returned user goes to
 * InitializeViewModel, whose status RegistrationLoadingObserver watches. On error, loading
 * finishes as FAILED with a message.
 */
package com.gartalor.view.registrationfinalization

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.common.android.view.general.extensions.navigateToHome
import app.common.android.view.general.extensions.showError
import app.di.factory.ProviderFactory
import app.registration.ui.ResponseHandler
import app.inject.graph.RegistrationLoadingObserver
import app.inject.graph.RegistrationProfessionalLoadingFragmentArgs
import app.inject.graph.RegistrationViewModel
import com.gartalor.R
import com.gartalor.http.errors.IncorrectRegistrationCode
import com.gartalor.http.response.Status
import com.gartalor.model.AppUserStatus
import com.gartalor.model.User
import com.gartalor.model.UserType
import com.gartalor.model.args.LoadingStatus
import com.gartalor.view.LoadingFragment
import com.gartalor.view.initialize.InitializeViewModel

/**
 * The screen seen while confirming the registration code.
 * Navigates to the loading status after a complete loading cycle.
 */
abstract class RegistrationLoadingFragment(
        private val activationVMF: ProviderFactory<RegistrationViewModel>,
        private val initializeVMF: ProviderFactory<InitializeViewModel>
) : LoadingFragment(R.string.code_validation_in_progress) {

    /**
     * The host activity, cast in onAttach; used to show non-code errors.
     */
    private lateinit var fullScreenOverlay: ResponseHandler

    private lateinit var activationViewModel: RegistrationViewModel
    private lateinit var initializeViewModel: InitializeViewModel

    /**
     * activationCode from these arguments is the token sent in loadData.
     */
    private val navArgs by navArgs<RegistrationProfessionalLoadingFragmentArgs>()

    override fun loadData() {
        val currentUserStatus = activationViewModel.userRepo.user.status
        // May be null; a null type matches neither user-type check, so there is no skip and the
        // professional verifyEmailToken branch is taken.
        val currentUserType = activationViewModel.editableUserRepo.getUserType().value
        // && binds before ||, so this reads (not REGISTERED and PROFESSIONAL) or (CITIZEN and
        // ACTIVATED): an ACTIVATED professional skips, a REGISTERED professional or REGISTERED
        // citizen continues.
        val skipRegistration = currentUserStatus != AppUserStatus.REGISTERED &&
                currentUserType == UserType.PROFESSIONAL ||
                (currentUserType == UserType.CITIZEN && currentUserStatus == AppUserStatus.ACTIVATED)
        if (skipRegistration) {
            navigateToHome()
            return
        }

        val token = navArgs.activationCode
        // Citizens send the token with the user built from the editable repo; all other types only
        // verify the email token.
        val result = if (currentUserType == UserType.CITIZEN) {
            activationViewModel.userRepo.updateUserWithToken(token, activationViewModel.editableUserRepo.buildUser())
        } else {
            activationViewModel.userRepo.verifyEmailToken(token)
        }

        result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS result is expected to carry the user; null data throws here.
                    val registeredUser: User = it.data!!
                    // The observer is attached before initialization starts so that its status
                    // changes reach RegistrationLoadingObserver.
                    initializeViewModel.initializationStatus.observe(this, RegistrationLoadingObserver(this))
                    initializeViewModel.onUserRegisteredInitialization(registeredUser)
                }
                Status.ERROR -> {
                    // A wrong code gives a code-specific message with no overlay; any other error
                    // shows the full-screen overlay and a generic message.
                    val errorMessage = if (it.failedWith(IncorrectRegistrationCode::class)) {
                        getString(R.string.codeFailed)
                    } else {
                        fullScreenOverlay.showError(it)
                        getString(R.string.unknown_error)
                    }
                    finishLoading(LoadingStatus.FAILED, errorMessage)
                }
                Status.LOADING -> startStatusAnimation()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ResponseHandler, or attaching fails with
        // IllegalArgumentException.
        fullScreenOverlay = if (context is ResponseHandler) {
            context
        } else {
            throw IllegalArgumentException("$context does not implement this interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner: Any = this
        this.activationViewModel = if (owner is FragmentActivity) {
            ViewModelProviders.of(owner, activationVMF).get(RegistrationViewModel::class.java)
        } else {
            ViewModelProviders.of(this, activationVMF).get(RegistrationViewModel::class.java)
        }
        this.initializeViewModel = if (owner is FragmentActivity) {
            ViewModelProviders.of(owner, initializeVMF).get(InitializeViewModel::class.java)
        } else {
            ViewModelProviders.of(this, initializeVMF).get(InitializeViewModel::class.java)
        }
    }
}
