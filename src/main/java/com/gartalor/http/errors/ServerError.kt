package com.gartalor.http.errors

/**
 * Represents an error that is encapsulated in a http response.
 */
abstract class ServerError(message: String, cause: Throwable?) : Exception(message, cause)
