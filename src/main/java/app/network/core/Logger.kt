/*
 * Contract for leveled, tagged log messages and for reporting thrown errors.
 */
package app.network.core

import com.gartalor.http.util.LogLevel

interface Logger {
    fun log(logLevel: LogLevel, tag: String, message: String)
    fun logError(throwable: Throwable)
}
