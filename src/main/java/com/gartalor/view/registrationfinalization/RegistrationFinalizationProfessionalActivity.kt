/*
 * Runs the professional registration finalization screens inside a NavHostFragment at
 * main_content, and is the CloseListener that the status fragment calls to send the registration
 * email again. onCreate injects the dependencies, installs a fragment factory that can build the
 * loading fragment with both view model factories, and gets the RegistrationViewModel, all before
 * super.onCreate. close observes registerEmail for the current user's email and maps each status
 * to a UI reaction. Back from a visible confirmation screen goes home.
 */
package com.gartalor.view.registrationfinalization

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.common.android.view.general.extensions.inject
import app.common.android.view.general.extensions.navigateToHome
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.inject.graph.CloseListener
import app.inject.graph.RegistrationViewModel
import com.google.android.material.snackbar.Snackbar
import com.gartalor.R
import com.gartalor.http.response.Status
import com.gartalor.view.BaseActivity
import com.gartalor.view.initialize.InitializeViewModel
import javax.inject.Inject

/**
 * Activity which manages the finalization flow for professional registration.
 */
class RegistrationFinalizationProfessionalActivity : BaseActivity(), CloseListener {
    override fun getLayoutId() = R.layout.activity_registration_finalization_professional

    @Inject
    lateinit var activationVMF: ProviderFactory<RegistrationViewModel>
    @Inject
    lateinit var initializeVMF: ProviderFactory<InitializeViewModel>

    private lateinit var activationViewModel: RegistrationViewModel

    /**
     * On the confirmation screen, back goes to the home screen instead of using the default
     * activity back handling.
     */
    override fun onBackPressed() {
        // Throws ClassCastException if main_content does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        // Only counts when the confirmation screen is actually shown to the user
        val confirmationVisible = navHostFragment.childFragmentManager.fragments.any {
            // Exact class match, so a subclass of RegistrationConfirmationFragment would not
            // count.
            it.javaClass == RegistrationConfirmationFragment::class.java &&
                    it.isAdded && !it.isHidden &&
                    it.view?.windowToken != null && it.view?.visibility == View.VISIBLE
        }
        if (confirmationVisible) {
            navigateToHome()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Fills the lateinit factories, which the fragment factory and view model lookup below
        // need.
        inject()
        // Must be set before super.onCreate, because restored fragments are created during it and
        // RegistrationProfessionalLoadingFragment has no no-argument constructor.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(RegistrationProfessionalLoadingFragment::class) {
                RegistrationProfessionalLoadingFragment(activationVMF, initializeVMF)
            }
        }
        activationViewModel = ViewModelProviders.of(this, activationVMF).get(RegistrationViewModel::class.java)
        super.onCreate(bundle)
    }

    override fun close() {
        // Each call subscribes a new observer to the LiveData that registerEmail returns, tied to
        // this activity's lifecycle.
        activationViewModel.userRepo.registerEmail(activationViewModel.userRepo.user.email).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    showEmailSent()
                }
                Status.ERROR -> {
                    handleResponseCode(it, R.string.email_sent_failed)
                }
                Status.LOADING -> {
                    showProgress()
                }
            }
        })
    }

    private fun showEmailSent() {
        showRetry()
        Snackbar.make(findViewById(R.id.main_content), R.string.email_sent, Snackbar.LENGTH_SHORT).show()
    }
}
