package com.gartalor.http.response

/**
 * True when the backend reports the account as active or pending.
 */
fun RegistrationStatus.isUserRegistered(): Boolean =
    this == RegistrationStatus.ACTIVE || this == RegistrationStatus.PENDING
