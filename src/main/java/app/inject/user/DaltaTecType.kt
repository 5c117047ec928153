package app.inject.user

import com.google.gson.reflect.TypeToken
import com.gartalor.model.DaltaTec

/**
 * Gives Gson the DaltaTec type to deserialize into through a TypeToken.
 */
class DaltaTecType: TypeToken<DaltaTec>()
