/*
 * Citizen variant of RegistrationLoadingFragment: it passes both view model factories to the base
 * class and only decides where a finished loading step navigates.
 */
package com.gartalor.view.registrationfinalization

import androidx.navigation.NavDirections
import app.di.factory.ProviderFactory
import app.inject.graph.ActionRegistrationCitizenLoadingFragmentToRegistrationCitizenStatusFragment
import app.inject.graph.RegistrationViewModel
import com.gartalor.model.args.LoadingStatus
import com.gartalor.view.initialize.InitializeViewModel

class RegistrationCitizenLoadingFragment(
    activationVMF: ProviderFactory<RegistrationViewModel>,
    initializeVMF: ProviderFactory<InitializeViewModel>
) : RegistrationLoadingFragment(activationVMF, initializeVMF) {

    /**
     * Wraps the given status and message in typed directions to the citizen status fragment, so
     * that screen receives both values.
     */
    override fun createDirections(loadingStatus: LoadingStatus, message: String): NavDirections =
        ActionRegistrationCitizenLoadingFragmentToRegistrationCitizenStatusFragment(loadingStatus, message)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
