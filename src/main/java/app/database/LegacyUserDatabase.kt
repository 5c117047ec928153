/*
 * Declares a single read of a User from the older storage, which UserPreferencesRepository uses
 * when preferences hold no user.
 */
package app.database

import com.gartalor.model.User

interface LegacyUserDatabase {
    fun getUser(): User
}
