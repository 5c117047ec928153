package com.gartalor.http.request

import com.gartalor.model.UserMunicipality
import com.google.gson.annotations.SerializedName

data class UserDistrict(
        @SerializedName("name")
        val name: String,
        @SerializedName("reportGroup")
        val reportingGroup: String) {

    companion object {
        /**
         * Keeps only the municipality name and the reporting group id, serialized as "name" and
         * "reportGroup".
         */
        fun create(userMunicipality: UserMunicipality): UserDistrict {
            return UserDistrict(
                    userMunicipality.municipality.name,
                    userMunicipality.reportingGroup._id
            )
        }
    }
}
