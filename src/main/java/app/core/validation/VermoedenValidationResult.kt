package app.core.validation

import app.validation.ValidationResult
import com.gartalor.validation.VermoedenValidationError

/**
 * message, when given, is shown to the user instead of the generic invalid-input text.
 */
class VermoedenValidationResult(error: VermoedenValidationError?, val message: String? = null) :
    ValidationResult<VermoedenValidationError>(error)
