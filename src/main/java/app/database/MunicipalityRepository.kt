/*
 * Declares storage for municipalities: saving a list or a list of names, and observing the saved
 * list as LiveData.
 */
package app.database

import androidx.lifecycle.LiveData
import com.gartalor.model.Municipality

interface MunicipalityRepository {
    fun saveMunicipalities(municipalities: List<Municipality>)
    fun getMunicipalities(): LiveData<List<Municipality>>
    fun saveNames(names: List<String>)
}
