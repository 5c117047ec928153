/*
 * Reports a missing internet connection as an AppError; the cause defaults to null.
 */
package com.gartalor.http.errors

class NoInternetConnection(cause: Throwable? = null) : AppError("No internet connection", cause)
