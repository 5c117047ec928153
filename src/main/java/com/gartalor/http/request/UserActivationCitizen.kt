/*
 * Request body holding the pilot groups, which Gson writes under the key "pilotRegistrations".
 */
package com.gartalor.http.request

import com.google.gson.annotations.SerializedName

data class UserActivationCitizen(
        @SerializedName("pilotRegistrations")
        val pilotGroups: List<PilotGroup>
)
