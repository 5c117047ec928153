package com.gartalor.view.registrationfinalization

import androidx.navigation.NavDirections
import app.di.factory.ProviderFactory
import app.inject.graph.ActionRegistrationProfessionalLoadingFragmentToRegistrationProfessionalStatusFragment
import app.inject.graph.RegistrationViewModel
import com.gartalor.model.args.LoadingStatus
import com.gartalor.view.initialize.InitializeViewModel

/**
 * The screen seen while confirming the registration code.
 * Navigates to the loading status after a complete loading cycle.
 */
class RegistrationProfessionalLoadingFragment(
        activationVMF: ProviderFactory<RegistrationViewModel>,
        initializeVMF: ProviderFactory<InitializeViewModel>
) : RegistrationLoadingFragment(activationVMF, initializeVMF) {
    /**
     * The status and message travel to the status screen, which reads them back as its
     * loadingStatus and message arguments.
     */
    override fun createDirections(loadingStatus: LoadingStatus, message: String): NavDirections =
            ActionRegistrationProfessionalLoadingFragmentToRegistrationProfessionalStatusFragment(loadingStatus, message)
}
