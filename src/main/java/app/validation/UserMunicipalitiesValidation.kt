/*
 * Constructed with no argument, the error is null, so isValid() returns true.
 */
package app.validation

import com.gartalor.validation.UserMunicipalitiesValidationError

class UserMunicipalitiesValidation(error: UserMunicipalitiesValidationError? = null) :
    ValidationResult<UserMunicipalitiesValidationError>(error)
