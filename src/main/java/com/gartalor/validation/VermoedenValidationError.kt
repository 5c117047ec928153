/*
 * Lists validation failures for a report form, one per checked field or rule. Each constant
 * carries a settable cause, null by default, and as an enum constant it is shared by every holder.
 */
package com.gartalor.validation

import app.registration.validation.ValidationError

enum class VermoedenValidationError : ValidationError {
    MUNICIPALITY,
    SIGNAL_TYPE,
    CERTAINTY_RANGE,
    STREET_NAME_EMPTY,
    HOUSE_NUMBER_EMPTY,
    CITY_EMPTY,
    DATE_TIME_FUTURE,
    DESCRIPTION_EMPTY,
    FREQUENCY_EMPTY,
    EMAIL_INVALID,
    NAME_INVALID,
    PHONE_INVALID,
    ;

    var cause: ValidationError? = null
}
