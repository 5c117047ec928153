package com.gartalor.http.request

import com.gartalor.model.User
import com.google.gson.annotations.SerializedName

/**
 * Sent to the server when registering a user with an email address & phone number.
 */
data class UserRegistration(
        @SerializedName("name")
        val name: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("department")
        val policeOffice: String?,
        @SerializedName("districts")
        val municipalities: List<UserDistrict>) {

    companion object {
        fun create(user: User): UserRegistration {
            // The department is filled in only when the email is an agency address, otherwise
            // null. Each municipality becomes one district, so an empty list gives empty
            // districts.
            return UserRegistration(
                    user.name,
                    user.email.address,
                    user.phoneNumber.number,
                    if (user.email.isAgencyAddress) user.policeOffice else null,
                    user.municipalities.map(UserDistrict.Companion::create)
            )
        }
    }
}
