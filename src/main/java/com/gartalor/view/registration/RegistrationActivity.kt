/*
 * Hosts the registration flow in one activity, with a NavHostFragment that shows each step.
 * onCreate first injects the view-model provider factories. It then installs a fragment factory
 * that builds each step fragment with the factories that step needs, and only after that lets the
 * base class create the activity. Next it inflates the registration navigation graph, picks the
 * start destination from the correction in the launch arguments, and hands the graph to the nav
 * controller. The municipalities and DaltaTec steps share the same two factory instances.
 */
package com.gartalor.view.registration

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.inject.profile.ContactDetailsViewModel
import app.inject.profile.RegistrationActivityArgs
import app.inject.profile.RegistrationEmailViewModel
import app.inject.profile.RegistrationUserTypeViewModel
import app.inject.profile.UserReportingViewModel
import app.daltatec.DaltaTecViewModel
import app.daltatec.UserDaltaTecViewModel
import app.inject.user.MunicipalitySearchViewModel
import app.inject.user.UserNameViewModel
import com.gartalor.R
import com.gartalor.model.args.RegistrationCorrection
import com.gartalor.view.BaseActivity
import app.common.android.view.general.extensions.inject
import javax.inject.Inject

class RegistrationActivity : BaseActivity() {
    /**
     * Read lazily from the activity's launch arguments, and first accessed when the start
     * destination is chosen in onCreate.
     */
    private val navArgs: RegistrationActivityArgs by navArgs()

    @Inject
    lateinit var registrationVMF: ProviderFactory<UserReportingViewModel>

    @Inject
    lateinit var chooseUserTypeVMF: ProviderFactory<RegistrationUserTypeViewModel>

    @Inject
    lateinit var pilotGroupsVMF: ProviderFactory<DaltaTecViewModel>

    @Inject
    lateinit var emailVMF: ProviderFactory<RegistrationEmailViewModel>

    @Inject
    lateinit var basicUserInfoVMF: ProviderFactory<ContactDetailsViewModel>

    @Inject
    lateinit var policeOfficeVMF: ProviderFactory<UserNameViewModel>

    @Inject
    lateinit var municipalitiesVMF: ProviderFactory<MunicipalitySearchViewModel>

    @Inject
    lateinit var daltaTecVMF: ProviderFactory<UserDaltaTecViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first, because the lambdas registered below read these lateinit
        // factories when they build a fragment, and an unset one would throw.
        inject()

        // Every step fragment takes constructor arguments, so the fragment manager needs this
        // factory to build them, both for new navigation and when it recreates them from saved
        // state.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(RegistrationEmailFragment::class) {
                RegistrationEmailFragment(emailVMF)
            }

            registerFragment(RegistrationBasicInfoFragment::class) {
                RegistrationBasicInfoFragment(basicUserInfoVMF)
            }

            registerFragment(RegistrationPoliceFragment::class) {
                RegistrationPoliceFragment(policeOfficeVMF)
            }

            // This step and the reporting groups step are given the same daltaTecVMF and
            // registrationVMF instances.
            registerFragment(RegistrationMunicipalitiesFragment::class) {
                RegistrationMunicipalitiesFragment(
                    municipalitiesVMF,
                    daltaTecVMF,
                    registrationVMF
                )
            }

            registerFragment(RegistrationDaltaTecFragment::class) {
                RegistrationDaltaTecFragment(daltaTecVMF, registrationVMF)
            }

            registerFragment(RegistrationChooseUserTypeFragment::class) {
                RegistrationChooseUserTypeFragment(chooseUserTypeVMF)
            }

            registerFragment(RegistrationMunicipalityReportingGroupFragment::class) {
                RegistrationMunicipalityReportingGroupFragment(pilotGroupsVMF)
            }
        }

        // Called only after the fragment factory is set, because restoring saved fragments during
        // this call already goes through the factory.
        super.onCreate(savedInstanceState)

        // The cast expects the activity layout to hold a NavHostFragment at main_content; if none
        // is found, the !! throws.
        with(
            (supportFragmentManager.findFragmentById(R.id.main_content)
                as NavHostFragment?)!!
        ) {
            // Set the start destination of the registration graph
            val navController = navController
            val graph =
                navController.navInflater.inflate(R.navigation.registration_navigation_graph)
            // An e-mail correction starts at the email step; every other value starts at choosing
            // the user type.
            graph.startDestination =
                if (navArgs.correction == RegistrationCorrection.EMAIL)
                    R.id.registrationEmailFragment
                else
                    R.id.registrationChooseUserTypeFragment
            // The graph is set with null start arguments, so this code passes no arguments to the
            // first step.
            navController.setGraph(graph, null)
        }
        setToolbarAction(R.string.step_back)
    }

    /**
     * Supplies the layout resource, which must contain the main_content navigation host that
     * onCreate looks up.
     */
    override fun getLayoutId() = R.layout.activity_registration
}
