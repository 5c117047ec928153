package app.util

import com.gartalor.model.Municipality
import com.google.gson.Gson

/**
 * The municipalities as the JSON text that the search screen reads back as its data argument.
 */
fun List<Municipality>.toJsonString(): String = Gson().toJson(this)
