/*
 * Contract for shared observable state: the DaltaTec list, the latest district capabilities
 * response, and a lookup per municipality that is derived from that list.
 */
package app.di2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartalor.http.response.NetworkResponse
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec
import app.municipality.MunicipalityCapabilities

interface DaltaTecRepository {
    val daltaTec: MutableLiveData<List<DaltaTec>>
    val districtsResponse: MutableLiveData<NetworkResponse<List<MunicipalityCapabilities>>>
    fun getReportingGroupFor(forMunicipality: Municipality): LiveData<DaltaTec?>
}
