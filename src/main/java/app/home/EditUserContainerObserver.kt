package app.home

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import com.gartalor.model.AppUserStatus
import com.gartalor.model.UserType
import com.gartalor.view.home.HomeFragment
import d.e.a.b.g.a.n3

class EditUserContainerObserver(private val fragment: HomeFragment,  private val status: AppUserStatus): Observer<UserType> {
    override fun onChanged(userType: UserType?) {
        // True only for non-citizen users whose status is ACTIVATED or NOT_ACTIVATED. A null user
        // type counts as non-citizen.
        n3.U0(
            fragment.requireView().findViewById<LinearLayout>(ResourceIds.edit_user_container),
            userType != UserType.CITIZEN && (status == AppUserStatus.ACTIVATED || status == AppUserStatus.NOT_ACTIVATED)
        )
    }
}
