/*
 * Bundles the legacy user store and the Gson instance that UserPreferencesRepository uses for its
 * fallback read and its JSON conversion.
 */
package app.storage.convert

import app.database.LegacyUserDatabase
import com.google.gson.Gson

class UserConverter(val previousDatabase: LegacyUserDatabase, val gson: Gson)
