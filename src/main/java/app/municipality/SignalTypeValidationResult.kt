/*
 * Specializes the generic ValidationResult for an optional SignalTypeValidationError.
 */
package app.municipality

import com.gartalor.model.SignalTypeValidationError
import app.validation.ValidationResult

class SignalTypeValidationResult(error: SignalTypeValidationError?) : ValidationResult<SignalTypeValidationError>(error) {
}
