package app.database

import androidx.lifecycle.LiveData
import com.gartalor.model.User

/**
 * Current-user store, with a LiveData view of the same user.
 */
interface UserStorage {
    fun getUser(): User
    fun getUserLiveData(): LiveData<User>

    fun clearUser()

    fun saveUser(user: User)
}
