package app.logging

import com.crashlytics.android.Crashlytics

/**
 * Sends a caught exception to the crash-reporting kit, as NetworkLogger.logError does.
 */
object ErrorLogger {
    fun logException(exception: Exception) {
        Crashlytics.logException(exception)
    }
}
