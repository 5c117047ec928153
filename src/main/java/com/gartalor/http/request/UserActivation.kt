package com.gartalor.http.request

import com.google.gson.annotations.SerializedName

/**
 * A request body used during the activation process.
 */
data class UserActivation(
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("activation_secret")
        val secret: String
)
