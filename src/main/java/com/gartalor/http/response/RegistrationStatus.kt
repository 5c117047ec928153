package com.gartalor.http.response

import com.google.gson.annotations.SerializedName

// RegistrationStatus is what the backend reports about the status of the User account of the
// logged in user
enum class RegistrationStatus(val value: String) {
    /**
     * Gson matches these names exactly; "NonExistent" alone is capitalised, unlike the other wire
     * values.
     */
    @SerializedName("NonExistent")
    NON_EXISTENT("NonExistent"),
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("deactivated")
    DEACTIVATED("deactivated"),
    @SerializedName("active")
    ACTIVE("active")
}
