/*
 * Validation error kinds for a signal type, usable wherever a ValidationError is expected.
 */
package com.gartalor.model

import app.registration.validation.ValidationError

enum class SignalTypeValidationError: ValidationError {
    IS_DEFAULT,
    ID_EMPTY,
    TYPE_EMPTY
}
