/*
 * Exposes the current user as shared, writable observable data.
 */
package app.di2

import androidx.lifecycle.MutableLiveData
import com.gartalor.model.User

interface UserReaderRepository {
    val userData: MutableLiveData<User>
}
