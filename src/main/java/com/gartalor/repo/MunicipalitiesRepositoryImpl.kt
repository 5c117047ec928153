/*
 * Serves municipality and report data, mostly from local stores. The municipality list and
 * per-name capabilities are read through the DAO repositories. The reports stream is produced by a
 * MunicipalitiesResource that is given this repository and the network dependencies. A separate
 * suspend call fetches districts straight from the GraphQL client.
 */
package com.gartalor.repo

import androidx.lifecycle.LiveData
import app.graphql.GetDistrictsQuery
import app.database.MunicipalityRepository
import app.database.SignalRepository
import app.di2.MunicipalitiesResource
import app.di2.ReportLookup
import app.di2.DaltaTecRepository
import app.inject.ApolloClientWrapper
import app.municipality.MunicipalityCapabilities
import app.network.core.NetworkDependencies
import app.network.resource.SyncResult
import com.apollographql.apollo.coroutines.toDeferred
import com.gartalor.model.Municipality
import javax.inject.Provider

class MunicipalitiesRepositoryImpl (
    private val network: NetworkDependencies,
    val municipalitiesDao: MunicipalityRepository,
    val capabilitiesDao: SignalRepository,
    private val apolloClientWrapper: Provider<ApolloClientWrapper>,
    val pilotGroupsRepo: DaltaTecRepository,
) : ReportLookup {

    /**
     * The getter builds a fresh MunicipalitiesResource and calls load on every access, so each
     * read returns a new LiveData.
     */
    override val reports: LiveData<SyncResult<List<MunicipalityCapabilities>>> get() = MunicipalitiesResource(this,  network).load()

    override val municipalities: LiveData<List<Municipality>> get() = municipalitiesDao.getMunicipalities()

    /**
     * The municipality name is the lookup key in the capabilities store.
     */
    override fun getReportById(municipalityName: String): LiveData<MunicipalityCapabilities> = capabilitiesDao.getSignalType(municipalityName)

    /**
     * Provider.get is called on each request; if the response has no data, an empty district list
     * is returned.
     */
    suspend fun getDistrictsWithGroups(): List<GetDistrictsQuery.District> {
        val query = GetDistrictsQuery()
        val response = apolloClientWrapper.get().openGraphQlClient.query(query).toDeferred().await()
        return response.data()?.districts().orEmpty()
    }
}
