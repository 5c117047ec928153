/*
 * Reports an invalid network response as an AppError, with no cause attached.
 */
package com.gartalor.http.errors

class NetworkResponseInvalid(response: Any?) : AppError("Network response was invalid: ")
