/*
 * Gives subclasses a SharedPreferences handle for the file named by preferencesName, opened in
 * private mode, through the preferences property.
 */
package app.database

import android.content.Context
import android.content.SharedPreferences

// Base class for stores backed by Android's SharedPreferences
abstract class BasePreferenceStore(val context: Context) {
    private val preferencesName = "UserPrefs"

    /**
     * The getter calls getSharedPreferences again on each access instead of keeping the returned
     * handle in a field.
     */
    val preferences: SharedPreferences
        get() {
            return if (preferencesName == "ROOT_APPLICATION_PREFS") {
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            } else {
                context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            }
        }
}
