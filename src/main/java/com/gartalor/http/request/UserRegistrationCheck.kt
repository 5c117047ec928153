package com.gartalor.http.request

import com.google.gson.annotations.SerializedName

/**
 * Sent to the server to check the registration of an email address.
 */
data class UserRegistrationCheck(
        @SerializedName("email")
        val email: String
)
