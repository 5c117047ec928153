/*
 * ViewModel that only holds a UserSessionRepository and a UserRepository as public properties.
 */
package app.inject.graph

import androidx.lifecycle.ViewModel
import app.di2.UserRepository
import app.di2.UserSessionRepository

class RegistrationViewModel(
    val userRepo: UserSessionRepository,
    val editableUserRepo: UserRepository
) : ViewModel()
