/*
 * Finishes the registration loading fragment with SUCCESS and the account-verified text once an
 * InitializeState has both isVermoedenSynced and isUserSynced set; other states are ignored.
 */
package app.inject.graph

import androidx.lifecycle.Observer
import app.initialize.InitializeState
import com.gartalor.R
import com.gartalor.model.args.LoadingStatus
import com.gartalor.view.registrationfinalization.RegistrationLoadingFragment

class RegistrationLoadingObserver<T>(
    private val fragment: RegistrationLoadingFragment
) : Observer<T> {
    override fun onChanged(t: T?) {
        // Each value must be an InitializeState; a null value or another type makes this cast
        // throw.
        val state = t as InitializeState
        if (state.isVermoedenSynced &&
            state.isUserSynced
        ) {
            fragment.finishLoading(LoadingStatus.SUCCESS, fragment.getString(R.string.account_verified))
        }
    }
}
