/*
 * Lists edit-user validation failures. Each constant carries a settable cause that holds another
 * ValidationError and is null by default.
 */
package com.gartalor.validation

import app.registration.validation.ValidationError

enum class EditUserValidationError : ValidationError {
    INVALID_USER_MUNICIPALITIES,
    INVALID_REGISTERED_USER,
    ;

    var cause: ValidationError? = null
}
