/*
 * Hosts the citizen registration-finalization screens and builds four of their fragments with
 * injected view-model factories through a RegisteredFragmentFactory. Injection and installing the
 * factory both happen before super.onCreate. That call can recreate saved fragments, and these
 * fragments need constructor arguments.
 */
package com.gartalor.view.registrationfinalization

import android.os.Bundle
import app.common.android.view.general.extensions.inject
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.inject.graph.RegistrationViewModel
import app.daltatec.DaltaTecViewModel
import com.gartalor.R
import com.gartalor.view.BaseActivity
import com.gartalor.view.initialize.InitializeViewModel
import javax.inject.Inject

class RegistrationFinalizationCitizenActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_registration_finalization_citizen

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()

        // The lambdas read the injected fields only when a fragment is instantiated, so inject()
        // must already have run. RegistrationCitizenLoadingFragment takes both the activation and
        // the initialize factories.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(RegistrationCodeCitizenFragment::class) {
                // The same DaltaTecViewModel factory is passed to three fragments.
                RegistrationCodeCitizenFragment(pilotGroupsViewModel)
            }
            registerFragment(RegistrationCitizenLoadingFragment::class) {
                RegistrationCitizenLoadingFragment(activationVMF, initializeVMF)
            }
            registerFragment(RegistrationCitizenForgotCodeChooseFragment::class) {
                RegistrationCitizenForgotCodeChooseFragment(pilotGroupsViewModel)
            }
            registerFragment(RegistrationCitizenForgotCodeOffboardingFragment::class) {
                RegistrationCitizenForgotCodeOffboardingFragment(pilotGroupsViewModel)
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Set by inject() at the start of onCreate and read only from the registration lambdas above.
     */
    @Inject
    lateinit var activationVMF: ProviderFactory<RegistrationViewModel>

    @Inject
    lateinit var initializeVMF: ProviderFactory<InitializeViewModel>

    @Inject
    lateinit var pilotGroupsViewModel: ProviderFactory<DaltaTecViewModel>
}
