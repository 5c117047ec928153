/*
 * Picks the home screen's welcome text when the user type changes: an account past the UNKNOWN and
 * REGISTERED states with a non-CITIZEN type gets a personal greeting through WelcomeNameObserver,
 * and every other case gets the extended welcome string.
 */
package app.home

import android.widget.TextView
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.R
import com.gartalor.model.AppUserStatus
import com.gartalor.model.UserType
import com.gartalor.view.home.HomeFragment

/**
 * fragment is public because WelcomeNameObserver reaches the view and strings through this
 * observer.
 */
class WelcomeMessageObserver(val fragment: HomeFragment, private val status: AppUserStatus) : Observer<UserType> {
    override fun onChanged(userType: UserType?) {
        if (status != AppUserStatus.UNKNOWN && status != AppUserStatus.REGISTERED) {
            if (userType != UserType.CITIZEN) {
                // Observed with the fragment as lifecycle owner, so name updates stop with the
                // fragment.
                fragment.homeViewModel.userName.observe(fragment, WelcomeNameObserver(this))
            } else {
                fragment.requireView().findViewById<TextView>(ResourceIds.welcome_textview).text = fragment.getString(R.string.welcome_extended)
            }
        } else {
            fragment.requireView().findViewById<TextView>(ResourceIds.welcome_textview).text = fragment.getString(R.string.welcome_extended)
        }
    }
}
