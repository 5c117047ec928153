/*
 * Exposes the user repository's name, phone number and email, each read once when the view model
 * is created.
 */
package app.inject.profile

import androidx.lifecycle.ViewModel
import app.di2.UserRepository

class ContactDetailsViewModel(val repo: UserRepository) : ViewModel() {
    val name = repo.getName()
    val phoneNumber = repo.getPhoneNumber()
    val email = repo.getEmail()
}
