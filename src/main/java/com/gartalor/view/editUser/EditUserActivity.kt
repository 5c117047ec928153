/*
 * Hosts the edit-user screens: after dependency injection it installs a fragment factory that
 * builds both edit-user fragments with the injected view-model factories, so fragments the system
 * recreates still get their constructor arguments.
 */
package com.gartalor.view.editUser

import android.os.Bundle
import app.di.factory.ProviderFactory
import app.di.factory.RegisteredFragmentFactory
import app.editUser.EditUserViewModel
import app.daltatec.UserDaltaTecViewModel
import com.gartalor.R
import com.gartalor.view.BaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class EditUserActivity : BaseActivity() {

    @Inject
    internal lateinit var editUserVMF: ProviderFactory<EditUserViewModel>

    @Inject
    internal lateinit var daltaTecVMF: ProviderFactory<UserDaltaTecViewModel>

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The factory has to be in place before super.onCreate, because that call may restore
        // saved fragments, which are then built through it instead of needing no-argument
        // constructors.
        supportFragmentManager.fragmentFactory = RegisteredFragmentFactory().apply {
            registerFragment(EditUserFragment::class) { EditUserFragment(editUserVMF, daltaTecVMF) }
            registerFragment(EditUserDaltaTecFragment::class) {
                EditUserDaltaTecFragment(daltaTecVMF)
            }
        }
        super.onCreate(savedInstanceState)
    }
}
