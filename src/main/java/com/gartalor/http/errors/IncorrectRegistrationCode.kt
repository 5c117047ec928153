package com.gartalor.http.errors

/**
 * The registration code was incorrect.
 */
class IncorrectRegistrationCode(cause: Throwable?)
    : ServerError("Activation code is incorrect", cause)
