package app.validation

import app.registration.validation.ValidationError

/**
 * The outcome of a validation: valid when there is no error.
 */
open class ValidationResult<E : ValidationError>(val error: E?) {

    /**
     * The error that made the validation fail, passed on as the cause of an outer error.
     */
    val cause: E?
        get() = error

    fun isValid(): Boolean = error == null
}
