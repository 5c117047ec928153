/*
 * Keeps List<Municipality> as a TypeToken's generic type for Gson deserialization.
 */
package app.inject.user

import com.google.gson.reflect.TypeToken
import com.gartalor.model.Municipality

class MunicipalityListType : TypeToken<List<Municipality>>()
