/*
 * Keeps the signed-in User as Gson JSON under one SharedPreferences key and mirrors it into the
 * MutableLiveData held by UserReaderRepository. On construction it loads the user and publishes
 * it. When nothing is stored, it falls back to the legacy SQLite token through
 * UserConverter.previousDatabase. saveUser posts the user and writes its JSON. clearUser resets
 * the LiveData to an empty user and empties the preferences file.
 */
package app.database

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.di2.UserReaderRepository
import app.storage.convert.UserConverter
import com.gartalor.model.Email
import com.gartalor.model.PhoneNumber
import com.gartalor.model.User

class UserPreferencesRepository(context: Context, private val userReaderRepo: UserReaderRepository, private val userConverter: UserConverter) : BasePreferenceStore(context),
    UserStorage {
    companion object {
        private const val USER = "USER"
        private const val USER_DOES_NOT_EXIST = "USER_DOES_NOT_EXIST"
    }

    init {
        // Runs the preferences read, or the legacy database read, on the constructing thread.
        val user = getUser()
        // Providers may build this store on a network thread, where only postValue is allowed.
        if (Looper.myLooper() == Looper.getMainLooper()) getUserLiveData().value = user else getUserLiveData().postValue(user)
    }

    override fun getUser(): User {
        var string = preferences.getString(USER, USER_DOES_NOT_EXIST)
        // Maps a null result to the sentinel, so both null and a missing key take the legacy path.
        if (string == null) string = USER_DOES_NOT_EXIST
        return if (string == USER_DOES_NOT_EXIST) userConverter.previousDatabase.getUser() else userConverter.gson.fromJson(string, User::class.java)
    }

    override fun clearUser() {
        // setValue is used here, so clearUser must run on the main thread.
        getUserLiveData().value = User("", Email(""), PhoneNumber(""))
        // Removes every key in the file, not only USER.
        preferences.edit().clear().apply()
    }

    override fun saveUser(user: User) {
        // Network callbacks save from a background thread, so the value is posted.
        getUserLiveData().postValue(user)
        val json = userConverter.gson.toJson(user, User::class.java)
        // apply updates the in-memory preferences at once, so a getUser right after this sees the
        // new JSON even though the disk write finishes later.
        preferences.edit().putString(USER, json).apply()
    }

    /**
     * Hands out the holder's shared instance, so observers of UserReaderRepository.userData see
     * every save and clear made here.
     */
    override fun getUserLiveData(): MutableLiveData<User> {
        return userReaderRepo.userData
    }
}
