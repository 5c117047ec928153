/*
 * Implements Logger; thrown errors go to Crashlytics.
 */
package app.network.core

import com.crashlytics.android.Crashlytics
import com.gartalor.http.util.LogLevel

class NetworkLogger : Logger {

    override fun log(logLevel: LogLevel, tag: String, message: String) {
        when (logLevel) {
            LogLevel.INFO -> {
            }
            LogLevel.DEBUG -> {
            }
            LogLevel.WARNING -> {
            }
            LogLevel.ERROR -> {
            }
            else -> {
            }
        }
    }

    /**
     * Each throwable is recorded in Crashlytics as a non-fatal exception.
     */
    override fun logError(throwable: Throwable) {
        Crashlytics.logException(throwable)
    }
}
