/*
 * A ServerError with a fixed message that blames deactivated or removed municipalities; the cause
 * may be null.
 */
package com.gartalor.http.errors

class Unauthorized(cause: Throwable?)
    : ServerError("The user probably doesn't have any activated municipalities. " +
                  "Each municipality connected to the user's account is " +
                  "either deactivated or removed.", cause)
