/*
 * Constructed with no argument, the error is null and the result is valid.
 */
package app.validation

import com.gartalor.validation.EditUserValidationError

class EditUserValidation(error: EditUserValidationError? = null) : ValidationResult<EditUserValidationError>(error)
