/*
 * Exposes the reader repository's user LiveData plus three streams for name, status and type, all
 * mapped from that one source so they change together whenever the user changes.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.di2.ReportFormState
import app.di2.UserRepository
import app.di2.UserReaderRepository
import com.gartalor.model.AppUserStatus
import com.gartalor.model.User
import com.gartalor.model.UserType

class HomeViewModel(
    repo: UserReaderRepository,
    private val editableUserRepo: UserRepository,
    private val editableVermoedenRepo: ReportFormState
) : ViewModel() {
    val userData: LiveData<User> = repo.userData
    /**
     * Transformations.map runs its lambda on the main thread, and only while the mapped LiveData
     * has an active observer.
     */
    val userName: LiveData<String> = Transformations.map(userData) { it.name }
    val userStatus: LiveData<AppUserStatus> = Transformations.map(userData) { it.status }
    val userType: LiveData<UserType> = Transformations.map(userData) { it.type }
}
