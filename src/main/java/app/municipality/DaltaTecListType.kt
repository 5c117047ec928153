package app.municipality

import com.google.gson.reflect.TypeToken
import com.gartalor.model.DaltaTec

/**
 * The type argument is DaltaTec itself, not a List of it.
 */
class DaltaTecListType : TypeToken<DaltaTec>()
