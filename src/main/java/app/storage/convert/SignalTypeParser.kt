/*
 * Turns stored text into a list of SignalType, accepting either a pipe-separated "type___id"
 * format or a JSON array.
 */
@file:JvmName("SignalTypeParser")

package app.storage.convert

import app.municipality.SignalType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun parseLorbeVio(data: String): List<SignalType> {
    // Blank input yields an empty list. Input containing "___" is split on "|", so "A___1|B___2"
    // gives types A and B with ids 1 and 2. Any other input is parsed as JSON.
    return if (data.isBlank()) emptyList() else if (data.contains("___")) data.split("|").map { signalTypeInfo ->
            val split = signalTypeInfo.split("___")
            // An entry without exactly one "___" throws IllegalArgumentException, for example
            // "A___1___2" or an entry after a trailing "|".
            require(split.size == 2) { "Invalid string to convert to signalType: $data (split in ${split.size} chunks)" }
            // This format carries no description, so every parsed entry gets the same fixed text.
            SignalType(type = split[0], description = "Geen beschrijving gevonden", id = split[1])
        }
        else Gson().fromJson(data, object : TypeToken<List<SignalType>>() {}.type)
}
