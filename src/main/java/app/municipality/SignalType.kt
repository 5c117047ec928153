/*
 * Gson-mapped signal type with an id, a type and an optional description; toString prints only the
 * type field.
 */
package app.municipality

import com.google.gson.annotations.SerializedName

data class SignalType(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String?
) {

    override fun toString(): String {
        return "SignalType[$type]"
    }
}
