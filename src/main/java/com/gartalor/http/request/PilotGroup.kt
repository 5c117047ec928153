/*
 * One request entry pairing a pilot with a code, which Gson writes as "pilot" and "code".
 */
package com.gartalor.http.request

import com.google.gson.annotations.SerializedName

data class PilotGroup(
        @SerializedName("pilot")
        val pilot: String,
        @SerializedName("code")
        val code: String
)
