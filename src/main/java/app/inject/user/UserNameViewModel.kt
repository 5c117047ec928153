/*
 * Exposes the repository's getPoliceOffice() result as the property name.
 */
package app.inject.user

import androidx.lifecycle.ViewModel
import app.di2.UserRepository

class UserNameViewModel(private val repo: UserRepository) : ViewModel() {

    val name = repo.getPoliceOffice()
}
