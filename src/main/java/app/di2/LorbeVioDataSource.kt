package app.di2

import androidx.lifecycle.LiveData
import app.municipality.MunicipalityLorbeVio
import app.municipality.SignalType
import app.network.resource.SyncResult
import com.gartalor.model.Municipality

/**
 * fetchLorbeVio syncs several municipalities at once, while getLorbeVioFor reads one.
 */
interface LorbeVioDataSource {
    fun fetchLorbeVio(municipalities: List<Municipality>): LiveData<SyncResult<MunicipalityLorbeVio>>
    fun getLorbeVioFor(municipality: Municipality): LiveData<List<SignalType>>
}
