package app.logging

/**
 * Sends a caught exception to the crash-reporting kit, as NetworkLogger.logError does.
 */
object ErrorLogger {
    fun logException(exception: Exception) {
        d.d.a.a.u(exception)
    }
}
