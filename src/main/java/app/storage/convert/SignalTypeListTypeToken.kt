/*
 * Supplies the generic type List<SignalType> to Gson, which cannot read it from a plain class.
 */
package app.storage.convert

import app.municipality.SignalType
import com.google.gson.reflect.TypeToken

class SignalTypeListTypeToken : TypeToken<List<SignalType>>()
