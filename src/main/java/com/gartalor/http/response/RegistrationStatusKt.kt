package com.gartalor.http.response

/**
 * True when the backend reports the account as active or pending.
 */
val RegistrationStatus.isUserRegistered: Boolean
    get() = this == RegistrationStatus.ACTIVE || this == RegistrationStatus.PENDING
