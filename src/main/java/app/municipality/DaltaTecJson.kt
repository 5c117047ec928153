/*
 * Reads and writes a JSON array of DaltaTec with Gson, passing an anonymous TypeToken so the
 * list's element type still reaches Gson despite erasure.
 */
package app.municipality

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartalor.model.DaltaTec

fun parseDaltaTec(json: String): List<DaltaTec> =
    Gson().fromJson(
        json,
        object : TypeToken<List<DaltaTec>>() {}.type)

fun List<DaltaTec>.toJson(): String =
    Gson().toJson(
        this,
        object : TypeToken<List<DaltaTec>>() {}.type)
