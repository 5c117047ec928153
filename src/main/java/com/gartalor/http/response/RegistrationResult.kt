/*
 * Wraps the account state that Gson reads from the backend's accountState field.
 */
package com.gartalor.http.response

import com.google.gson.annotations.SerializedName

data class RegistrationResult(
    @SerializedName("accountState") val registrationStatus: RegistrationStatus
)
