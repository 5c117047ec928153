package app.di2

import androidx.lifecycle.MutableLiveData
import com.gartalor.model.User

/**
 * Holds the current user as observable, writable state.
 */
interface UserRepository2 {
    val userData: MutableLiveData<User>
}
