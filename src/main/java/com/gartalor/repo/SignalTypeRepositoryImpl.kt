/*
 * Supplies per-municipality signal type lists by combining network syncs with a local cache.
 * fetchLorbeVio starts one LorbeVioResource per municipality, handing each this repository and the
 * network dependencies, and merges their LiveData through a single mediator. getLorbeVioFor reads
 * cached detail by municipality name and maps it to the list of signal types.
 * getLorbeVioFromNetwork is a suspend call that runs the GraphQL query and converts its entries.
 */
package com.gartalor.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toDeferred

import com.gartalor.model.Municipality

import app.graphql.LorbeVioQuery
import app.municipality.MunicipalityLorbeVio
import app.municipality.SignalType
import app.network.core.NetworkDependencies
import app.network.resource.SyncResult
import app.network.resource.requiresAuthentication
import app.di2.LorbeVioDataSource
import app.di2.LorbeVioObserver
import app.di2.LorbeVioResource
import app.database.SignalDetailRepository

import javax.inject.Provider

/**
 * Implementation of Signal Types data source that retrieves from network and or local cache.
 */
class SignalTypeRepositoryImpl
constructor(
    private val network: NetworkDependencies,
    val cache: SignalDetailRepository,
    private val clientProvider: Provider<ApolloClient>
) : LorbeVioDataSource {

    override fun fetchLorbeVio(municipalities: List<Municipality>): LiveData<SyncResult<MunicipalityLorbeVio>> {
        val mediator = MediatorLiveData<SyncResult<MunicipalityLorbeVio>>()
        val sources = mutableListOf<SyncResult<MunicipalityLorbeVio>>()
        for (municipality in municipalities) {
            val resource: LorbeVioResource = LorbeVioResource(this, municipality, network)
            // The resource is marked as requiring authentication before load is called.
            resource.requiresAuthentication()
            val data = resource.load()
            mediator.addSource(data
            ) { lorbeVioResult ->
                if (lorbeVioResult.isSyncFinished) {
                    // Detaching after the first finished result lets each municipality add exactly
                    // one entry, so the count below reaches the list size only once.
                    mediator.removeSource(data)
                    sources.add(lorbeVioResult)

                    // Emit only once every municipality has finished syncing
                    if (sources.size == municipalities.size) {
                        // Only the last finished result is emitted, so with three municipalities
                        // the third completion is the value set. An empty list adds no sources, so
                        // this mediator never emits.
                        mediator.setValue(lorbeVioResult)
                        sources.clear()
                    }
                }
            }
        }

        return mediator
    }

    override fun getLorbeVioFor(municipality: Municipality): LiveData<List<SignalType>> {
        val mediator = MediatorLiveData<MunicipalityLorbeVio>()
        val source = cache.getSignalDetail(municipality.name)
        mediator.addSource(source, LorbeVioObserver(municipality, mediator, source))
        // Callers see only the lorbeVio list of each value the mediator holds.
        return Transformations.map(mediator) { municipalityLorbeVio -> municipalityLorbeVio.lorbeVio }
    }

    suspend fun getLorbeVioFromNetwork(municipality: Municipality): List<SignalType> {
        val query = LorbeVioQuery(municipality.name)
        val result = clientProvider
            .get()
            .query(query)
            .toDeferred()
            .await()
        // A response with no data or no lorbevio falls through to an empty list.
        result.data()?.lorbevio()?.let {
            // A null type on any entry throws a NullPointerException from the !! assertion.
            return it.map { s ->
                SignalType(
                    s._id(),
                    s.type()!!,
                    s.description()
                )
            }
        }
        return emptyList<SignalType>()
    }

    companion object {

        @Volatile
        @JvmField
        var instance: SignalTypeRepositoryImpl? = null
    }
}
