/*
 * Hosts the vermoeden submission flow: once injected, it registers a fragment factory so the
 * submission fragment is built with the injected submission view-model factory, including when the
 * system recreates it.
 */
package com.gartalor.view.finalizevermoeden

import android.os.Bundle
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.inject.settings.SubmissionViewModel
import com.gartalor.R
import com.gartalor.view.BaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class FinalizeVermoedenActivity : BaseActivity() {

    @Inject
    internal lateinit var finalizeVermoedenVMF: ProviderFactory<SubmissionViewModel>


    override fun getLayoutId(): Int {
        return R.layout.activity_vermoeden_finalization
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(VermoedenSubmissionFragment::class) {
                VermoedenSubmissionFragment(finalizeVermoedenVMF)
            }
        }
        // Runs after the factory is set, so fragments restored from saved state are built through
        // it.
        super.onCreate(savedInstanceState)
    }
}
