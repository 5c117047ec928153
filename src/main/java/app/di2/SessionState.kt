/*
 * Holds the DaltaTec list and the districts response in memory, starting as empty and as loading.
 * Lookups per municipality are derived from the list and recomputed whenever it changes.
 */
package app.di2

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.municipality.MunicipalityCapabilities
import com.gartalor.http.response.NetworkResponse
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec

class SessionState : DaltaTecRepository {

    override val districtsResponse =
        MutableLiveData<NetworkResponse<List<MunicipalityCapabilities>>>(NetworkResponse.loading())
    override val daltaTec = MutableLiveData<List<DaltaTec>>(listOf())

    override fun getReportingGroupFor(forMunicipality: Municipality): LiveData<DaltaTec?> =
        Transformations.map(daltaTec, GroupFinder(forMunicipality))

    class GroupFinder(private val municipality: Municipality) :
        Function<List<DaltaTec>, DaltaTec?> {
        // Returns the first DaltaTec whose municipality equals the given one, or null when none
        // match, which includes the initial empty list.
        override fun apply(input: List<DaltaTec>): DaltaTec? =
            input.find { it.municipality == municipality }
    }
}
