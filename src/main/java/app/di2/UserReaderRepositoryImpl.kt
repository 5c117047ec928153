/*
 * Holds observable user data for the whole process, created lazily through double-checked locking
 * on the companion object.
 */
package app.di2

import androidx.lifecycle.MutableLiveData
import com.gartalor.model.User

class UserReaderRepositoryImpl : UserReaderRepository {
    override val userData = MutableLiveData<User>()

    companion object {
        // Volatile, so a thread outside the lock sees the published instance.
        @Volatile
        @JvmField
        var instance: UserReaderRepositoryImpl? = null

        fun getInstance(): UserReaderRepositoryImpl =
            instance ?: synchronized(this) {
                instance ?: UserReaderRepositoryImpl().also { instance = it }
            }
    }
}
