/*
 * Gives Gson the full List of Municipality type, which erasure would otherwise lose at runtime.
 */
package app.municipality

import com.google.gson.reflect.TypeToken
import com.gartalor.model.Municipality

class MunicipalityListType : TypeToken<List<Municipality>>()
