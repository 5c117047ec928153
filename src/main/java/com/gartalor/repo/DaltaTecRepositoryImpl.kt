/*
 * Loads the reporting groups for several municipalities at once and reports them as a single
 * LiveData result. fetchDaltaTec creates one NetworkAdapter per municipality, adds each adapter's
 * LiveData as a source of one MediatorLiveData, and collects the finished responses in a shared
 * list. Once every municipality has delivered a non-loading response, it publishes one combined
 * Response. Citizens get pilot groups and other user types get report groups, and both are
 * returned as ReportGroup lists so one adapter shape covers both.
 */
package com.gartalor.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.graphql.PilotGroupsForDistrictQuery
import app.graphql.ReportGroupsForDistrictQuery
import app.graphql.ReportGroupsForDistrictQuery.ReportGroup
import app.di2.DaltaTecDataSource
import app.inject.ApolloClientWrapper
import app.network.core.NetworkDependencies
import com.apollographql.apollo.coroutines.toDeferred
import com.gartalor.http.adapter.NetworkAdapter
import com.gartalor.http.response.Response
import com.gartalor.http.response.Status
import com.gartalor.model.Municipality
import com.gartalor.model.ReportingGroup
import com.gartalor.model.DaltaTec
import com.gartalor.model.UserType
import javax.inject.Provider

class DaltaTecRepositoryImpl(
    private val network: NetworkDependencies,
    private val apolloClientWrapper: Provider<ApolloClientWrapper>,
) : DaltaTecDataSource {

    override fun fetchDaltaTec(municipalities: List<Municipality>, type: UserType): LiveData<Response<List<DaltaTec>>> {
        // The caller sees loading until every municipality has finished; with an empty list no
        // source is ever added, so the value stays loading.
        val result = MediatorLiveData<Response<List<DaltaTec>>>()

        result.value = Response.loading()

        // Shared by all per-municipality observers and filled in the order the responses arrive,
        // not the input order.
        val responses = mutableListOf<Response<DaltaTec>>()

        municipalities.forEach { municipality ->
            val adapter = object : NetworkAdapter<List<ReportGroup>, DaltaTec, Void?>(network) {
                // An empty group list is reported to the adapter as an invalid response.
                override fun isValidResponse(networkResponse: List<ReportGroup>): Boolean = networkResponse.isNotEmpty()

                // The user type is captured once per fetch, so every municipality in one call uses
                // the same query.
                override suspend fun callApi(request: Void?): List<ReportGroup> = if (type == UserType.CITIZEN) {
                    getPilotGroupsForMunicipality(municipality)
                } else {
                    getDaltaTecForMunicipality(municipality)
                }

                override fun extractResult(networkResponse: List<ReportGroup>): DaltaTec {
                    // Only id and name are kept from each group.
                    val groups = networkResponse.map {
                        ReportingGroup(it._id(), it.name())
                    }
                    return DaltaTec(groups, municipality)
                }
            }

            val daltaTecLiveData: LiveData<Response<DaltaTec>> = adapter.asLiveData()

            result.addSource(daltaTecLiveData, object : Observer<Response<DaltaTec>> {
                override fun onChanged(response: Response<DaltaTec>) {
                    val msg = "DaltaTec response for municipality: ${municipality.name} - ${response.status}"

                    if (response.status != Status.LOADING) { // don't handle intermediate loading state
                        // Dropping the source after its first finished response makes each
                        // municipality count exactly once toward the total.
                        result.removeSource(daltaTecLiveData)

                        responses.add(response)

                        // Fires only on the last finished response; for example, with three
                        // municipalities the third finished response triggers the merge.
                        if (responses.size == municipalities.size) {
                            val combinedData = responses.map { it.data } as List<DaltaTec>

                            // Success needs every status to be SUCCESS; otherwise the first ERROR
                            // decides the message and throwable, e.g. [SUCCESS, ERROR(a),
                            // ERROR(b)] gives error a, while still passing along all data.
                            val combinedResponse = when {
                                responses.all { it.status == Status.SUCCESS } -> {
                                    Response.success(combinedData)
                                }
                                responses.any { it.status == Status.ERROR } -> {
                                    val error = responses.first { it.status == Status.ERROR }
                                    Response.error(error.message, combinedData, error.throwable)
                                }
                                else -> Response.loading()
                            }

                            result.value = combinedResponse
                            // Empties the shared list after publishing, so the collected responses
                            // are not kept.
                            responses.clear()
                        }
                    }
                }
            })
        }

        return result
    }

    /**
     * Uses the municipality name as the district name; if the response has no data, the result is
     * an empty list.
     */
    suspend fun getDaltaTecForMunicipality(municipality: Municipality): List<ReportGroup> {
        val districtName = municipality.name

        val query = ReportGroupsForDistrictQuery(districtName)
        val response = apolloClientWrapper.get().openGraphQlClient.query(query).toDeferred().await()
        return response.data()?.reportGroups().orEmpty()
    }

    /**
     * Each pilot group is rebuilt as a ReportGroup with the same typename, id and name, so callers
     * handle one type for both queries.
     */
    suspend fun getPilotGroupsForMunicipality(municipality: Municipality): List<ReportGroup> {
        val districtName = municipality.name

        val query = PilotGroupsForDistrictQuery(districtName)
        val response = apolloClientWrapper.get().openGraphQlClient.query(query).toDeferred().await()
        val data = response.data()?.pilotGroups().orEmpty()
        return data.map {
            ReportGroup(it.__typename(), it._id(), it.name())
        }
    }

    companion object {
        /**
         * Volatile makes a write to this field visible to other threads straight away.
         */
        @Volatile
        @JvmField
        var instance : DaltaTecRepositoryImpl? = null
    }
}
