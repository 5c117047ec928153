/*
 * Forwards each emitted Response to the fragment by status: the User on success, error handling on
 * error, and the progress overlay while loading.
 */
package app.editUser

import androidx.lifecycle.Observer
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.model.User
import com.gartalor.view.editUser.EditUserFragment

class EditUserResponseObserver<T>(private val fragment: EditUserFragment) : Observer<T> {
    override fun onChanged(response: T) {
        // T must be a Response, or this cast throws.
        val userResponse = response as Response<*>

        when (userResponse.status) {
            Status.SUCCESS -> fragment.showUser(userResponse.data as User)
            Status.ERROR -> fragment.handleResponseError(userResponse)
            Status.LOADING -> fragment.getFullScreenOverlay().showProgress()
        }
    }
}
