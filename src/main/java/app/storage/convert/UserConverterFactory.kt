package app.storage.convert

import app.database.LegacyUserDatabase
import com.google.gson.Gson
import javax.inject.Provider

/**
 * Builds a new UserConverter on every call, from the legacy user database and the Gson given.
 */
class UserConverterFactory(
    private val previousDatabase: Provider<out LegacyUserDatabase>,
    private val gson: Provider<Gson>
) : Provider<UserConverter> {
    override fun get(): UserConverter = UserConverter(previousDatabase.get(), gson.get())
}
