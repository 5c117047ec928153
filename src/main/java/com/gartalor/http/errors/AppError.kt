package com.gartalor.http.errors

/**
 * Represents an error that is handled by this app.
 */
abstract class AppError(message: String, cause: Throwable? = null) : Exception(message, cause)
