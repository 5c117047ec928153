/*
 * Declares storage for capability lists and names, read back as LiveData of the whole list or of
 * the entry for one type string. Writes take Capabilities, while reads yield
 * MunicipalityCapabilities.
 */
package app.database

import androidx.lifecycle.LiveData
import app.municipality.Capabilities
import app.municipality.MunicipalityCapabilities

interface SignalRepository {

    fun saveLorbeVio(types: List<Capabilities>)
    fun getLorbeVio(): LiveData<List<MunicipalityCapabilities>>
    fun saveNames(names: List<String>)
    fun getSignalType(type: String): LiveData<MunicipalityCapabilities>

}
