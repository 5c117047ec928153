/*
 * Contract for the user session: an observable sync result and a mutable current user. It adds
 * email-token verification, registration, updates with or without a token, email registration and
 * clearing, each returning observable responses.
 */
package app.di2

import androidx.lifecycle.LiveData
import app.network.resource.SyncResult
import com.gartalor.http.response.RegistrationStatus
import com.gartalor.http.response.Response
import com.gartalor.model.Email
import com.gartalor.model.User

interface UserSessionRepository {
    val userLiveData: LiveData<SyncResult<User>>
    var user: User
    fun verifyEmailToken(token: String): LiveData<Response<User>>
    fun registerUser(user: User): LiveData<Response<RegistrationStatus>>
    fun updateUserWithToken(token: String, newUser: User): LiveData<Response<User>>
    fun updateUser(newUser: User): LiveData<Response<User>>
    fun clearUser()
    fun registerEmail(email: Email): LiveData<Response<RegistrationStatus>>
}
