/*
 * Hosts the home screen and installs a fragment factory that builds HomeFragment with the injected
 * home view-model factory. On each resume it fetches the activity's InitializeViewModel and, if
 * the app-wide rate limiter grants a permit, asks it to start initialization.
 */
package com.gartalor.view.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.home.HomeViewModel
import com.gartalor.MevApp
import com.gartalor.R
import com.gartalor.view.initialize.InitializeViewModel
import app.common.android.view.general.extensions.inject
import javax.inject.Inject

class HomeActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ProviderFactory<HomeViewModel>

    @Inject
    lateinit var initializeViewModelFactory: ProviderFactory<InitializeViewModel>

    lateinit var initializeViewModel: InitializeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // injects the factories above
        inject()
        // Set before super.onCreate because that call may recreate a saved HomeFragment, which has
        // no no-argument constructor and can only be built through this factory.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(HomeFragment::class) {
                HomeFragment(viewModelFactory)
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }

    override fun onResume() {
        super.onResume()

        initializeViewModel =
            ViewModelProviders.of(this, initializeViewModelFactory).get(InitializeViewModel::class.java)

        // startInitialization returns early while its state is marked started, so a permit here
        // does not restart a run already in progress.
        if (MevApp.rateLimiter.tryAcquire()) {
            initializeViewModel.startInitialization()
        }
    }
}
