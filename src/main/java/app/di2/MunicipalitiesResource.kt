/*
 * Loads all districts with their report groups and capabilities from the network and turns them
 * into capability records per municipality, which are saved to two DAOs and read back from them.
 * Along the way it publishes the pilot groups and the network response into the shared
 * pilotGroupsRepo state. extractResult posts the DaltaTec list as a side effect, so every call to
 * it updates that shared state.
 */
package app.di2

import androidx.lifecycle.LiveData
import app.graphql.GetDistrictsQuery
import app.municipality.Capabilities
import app.municipality.MunicipalityCapabilities
import app.municipality.ReportingCapability
import app.network.core.NetworkDependencies
import app.network.resource.NetworkBoundResource
import com.gartalor.http.response.NetworkResponse
import com.gartalor.model.Municipality
import com.gartalor.model.ReportingGroup
import com.gartalor.model.DaltaTec
import com.gartalor.repo.MunicipalitiesRepositoryImpl
import type.GroupType

class MunicipalitiesResource(
    private val repository: MunicipalitiesRepositoryImpl,
    dependencies: NetworkDependencies
) : NetworkBoundResource<List<GetDistrictsQuery.District>, List<MunicipalityCapabilities>, Void?>
    (dependencies) {

    /**
     * Only a non-empty district list counts as a valid response.
     */
    override fun isValidResponse(networkResponse: List<GetDistrictsQuery.District>): Boolean =
        networkResponse.isNotEmpty()

    override suspend fun callApi(request: Void?) = repository.getDistrictsWithGroups()

    /**
     * Forwards each network result into districtsResponse. postValue allows this to run off the
     * main thread, and if two values are posted before delivery, observers receive only the later
     * one.
     */
    override fun onNetworkResult(response: NetworkResponse<List<MunicipalityCapabilities>>) {
        repository.pilotGroupsRepo.districtsResponse.postValue(response)
    }

    override fun extractResult(networkResponse: List<GetDistrictsQuery.District>): List<MunicipalityCapabilities> {
        // Builds one DaltaTec per non-null district that holds only its PILOT_GROUP report groups,
        // with null groups dropped. For example, groups [pilot P, other O, null] in district D
        // give DaltaTec([ReportingGroup(P id, P name)], Municipality(D)).
        repository.pilotGroupsRepo.daltaTec.postValue(
            networkResponse.filterNotNull().map { district ->
                DaltaTec(
                    district.reportGroups()?.filterNotNull().orEmpty().filter { it.groupType() == GroupType.PILOT_GROUP }
                        .map { ReportingGroup(it._id(), it.name()) },
                    Municipality(name = district.name().orEmpty())
                )
            }
        )

        // Each record carries the district name, or an empty string if it is missing, in both the
        // municipality and the capabilities. Professional reporting comes first and citizen
        // reporting second, each given as its active and anonymous flags.
        return networkResponse.map { districts ->
            MunicipalityCapabilities(
                Municipality(
                    name = districts.name().orEmpty()
                ),
                Capabilities(
                    null,
                    districts.name().orEmpty(),
                    ReportingCapability(
                        districts.capabilities().fragments().districtCapabilities().reporting().mobile().professionalReports().active(),
                        districts.capabilities().fragments().districtCapabilities().reporting().mobile().professionalReports().anonymous(),
                    ),
                    ReportingCapability(
                        districts.capabilities().fragments().districtCapabilities().reporting().mobile().citizenReports().active(),
                        districts.capabilities().fragments().districtCapabilities().reporting().mobile().citizenReports().anonymous()
                    )
                )
            )
        }
    }

    override fun isValidLocal(localData: List<MunicipalityCapabilities>?): Boolean {
        return !localData.isNullOrEmpty()
    }

    override fun loadFromDb(): LiveData<List<MunicipalityCapabilities>> {
        return repository.capabilitiesDao.getLorbeVio()
    }

    /**
     * Writes the municipalities, their capabilities and the plain name lists to both DAOs, all
     * taken from the same list in the same order.
     */
    override fun saveCallResult(data: List<MunicipalityCapabilities>) {
        repository.municipalitiesDao.saveMunicipalities(data.map { it.municipality })
        repository.capabilitiesDao.saveLorbeVio(data.map { it.capabilities })
        repository.municipalitiesDao.saveNames(data.map { it.municipality.name })
        repository.capabilitiesDao.saveNames(data.map { it.municipality.name })
    }
}
