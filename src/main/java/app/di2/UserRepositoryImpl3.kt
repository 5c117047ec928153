package app.di2

import androidx.lifecycle.MutableLiveData
import com.gartalor.model.User

class UserRepositoryImpl3 : UserRepository2 {
    override val userData = MutableLiveData<User>()

    companion object {
        // @Volatile publishes the instance across threads. The second null check inside the lock
        // stops two threads from each creating one.
        @Volatile
        @JvmField
        var instance: UserRepositoryImpl3? = null

        fun getInstance(): UserRepositoryImpl3 =
            instance ?: synchronized(this) {
                instance ?: UserRepositoryImpl3().also { instance = it }
            }
    }
}
