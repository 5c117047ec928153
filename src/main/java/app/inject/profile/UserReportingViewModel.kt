/*
 * A view model that only exposes a session repository and an editable user repository.
 */
package app.inject.profile

import androidx.lifecycle.ViewModel
import app.di2.UserRepository
import app.di2.UserSessionRepository

class UserReportingViewModel(
    val userRepo: UserSessionRepository,
    val editableUserRepo: UserRepository
) : ViewModel()
