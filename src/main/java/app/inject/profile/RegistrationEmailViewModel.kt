/*
 * Exposes the editable user's email, read once at creation, and keeps the session and editable
 * user repositories public.
 */
package app.inject.profile

import androidx.lifecycle.ViewModel
import app.di2.UserRepository
import app.di2.UserSessionRepository

class RegistrationEmailViewModel(val userRepo: UserSessionRepository, val editableUserRepo: UserRepository) : ViewModel() {
    val email = editableUserRepo.getEmail()
}
