/*
 * Fetches the signal types for one municipality from the network, stores them in the repository
 * cache with the municipality name, and reads them back from that cache as observable data. Each
 * step is plugged into one of NetworkBoundResource's hooks.
 */
package app.di2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.municipality.MunicipalityLorbeVio
import app.municipality.SignalType
import app.network.core.NetworkDependencies
import app.network.resource.NetworkBoundResource
import com.gartalor.model.Municipality
import com.gartalor.repo.SignalTypeRepositoryImpl

class LorbeVioResource(
    private val repository: SignalTypeRepositoryImpl,
    private val municipality: Municipality,
    dependencies: NetworkDependencies
) : NetworkBoundResource<List<SignalType>, MunicipalityLorbeVio, Void?>(
    dependencies
) {

    override suspend fun callApi(request: Void?) = repository.getLorbeVioFromNetwork(municipality)

    /**
     * Pairs the network list with the municipality name; for example, name A with two signal types
     * gives MunicipalityLorbeVio(A, those two).
     */
    override fun extractResult(networkResponse: List<SignalType>): MunicipalityLorbeVio =
        MunicipalityLorbeVio(municipality.name, networkResponse)

    override fun saveCallResult(data: MunicipalityLorbeVio) =
        repository.cache.saveSignalType(data)

    /**
     * The empty placeholder from LorbeVioObserver carries the name, so it still counts as valid
     * local data.
     */
    override fun isValidLocal(localData: MunicipalityLorbeVio?): Boolean =
        localData?.municipalityName?.isNotBlank() == true

    override fun loadFromDb(): LiveData<MunicipalityLorbeVio> =
        repository.cache.getSignalDetail(municipality.name).let { liveData ->
            val mediator = MediatorLiveData<MunicipalityLorbeVio>()
            // The observer detaches the cache source after its first non-null value, so later
            // cache writes no longer reach this mediator. A null value emits an empty placeholder
            // instead.
            mediator.addSource(liveData, LorbeVioObserver(municipality, mediator, liveData))
            return@let mediator
        }
}
