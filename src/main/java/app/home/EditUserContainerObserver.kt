/*
 * Shows or hides the home screen's edit-user container each time the observed user type changes,
 * combining that type with an account status fixed when the observer is built.
 */
package app.home

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.model.AppUserStatus
import com.gartalor.model.UserType
import com.gartalor.view.home.HomeFragment
import app.util.setVisible

class EditUserContainerObserver(private val fragment: HomeFragment,  private val status: AppUserStatus): Observer<UserType> {
    override fun onChanged(userType: UserType?) {
        // Passes true only for a non-CITIZEN type while status is ACTIVATED or NOT_ACTIVATED; a
        // null type also counts as non-CITIZEN here.
        fragment.requireView().findViewById<LinearLayout>(ResourceIds.edit_user_container).setVisible(
            userType != UserType.CITIZEN && (status == AppUserStatus.ACTIVATED || status == AppUserStatus.NOT_ACTIVATED)
        )
    }
}
