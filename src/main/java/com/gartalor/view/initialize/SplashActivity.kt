/*
 * Launch screen that forces light mode and starts initialization through InitializeViewModel. It
 * moves to HomeActivity once the published state has isReady, isUserSynced and isVermoedenSynced
 * all true. The app-wide rate limiter decides whether a new run may start.
 */
package com.gartalor.view.initialize

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.di.factory.ProviderFactory
import com.gartalor.MevApp
import com.gartalor.view.home.HomeActivity
import app.common.android.view.general.extensions.inject
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ProviderFactory<InitializeViewModel>

    lateinit var initializeViewModel: InitializeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // injects the factory above
        inject()

        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        initializeViewModel = ViewModelProviders.of(this, viewModelFactory).get(InitializeViewModel::class.java)

        initializeViewModel.initializationStatus.observe(this, Observer { initializeState ->
            if (initializeState.isReady && initializeState.isUserSynced && initializeState.isVermoedenSynced) {
                navigateToHome(this@SplashActivity)
            }
        })

        // If the limiter refuses but a run is already marked started, as with a view model kept
        // across recreation, the activity waits for the observer instead.
        if (MevApp.rateLimiter.tryAcquire()) {
            initializeViewModel.startInitialization()
        } else if (!initializeViewModel.initializationState.isStarted) {
            // A view model without an earlier run publishes no status, so Home opens at once.
            navigateToHome(this)
        }
    }

    companion object {
        /**
         * Finishes the splash after starting Home, so Back does not return to it.
         */
        fun navigateToHome(activity: SplashActivity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }
    }
}
