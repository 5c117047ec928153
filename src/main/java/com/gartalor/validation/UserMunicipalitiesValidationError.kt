/*
 * Lists validation failures for a user's municipalities. Each constant carries a settable list of
 * the offending UserMunicipality entries, which is empty by default.
 */
package com.gartalor.validation

import app.registration.validation.ValidationError
import com.gartalor.model.UserMunicipality

enum class UserMunicipalitiesValidationError : ValidationError {
    MISSING_REPORTING_GROUPS,
    NO_ACTIVE_MUNICIPALITIES,
    ANY_INVALID,
    ;

    var invalidUserMunicipalities: List<UserMunicipality> = emptyList()
}
