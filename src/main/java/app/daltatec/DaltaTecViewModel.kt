/*
 * Derives reporting-group state from two repositories as chained LiveData: the municipalities that
 * have groups, the user's first municipality, and the group for that municipality. Each value is
 * recomputed when its source LiveData emits.
 */
package app.daltatec

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.di2.DaltaTecRepository
import app.di2.UserRepository
import com.gartalor.model.Municipality
import com.gartalor.model.DaltaTec
import com.gartalor.model.UserMunicipality

class DaltaTecViewModel(
    editableUserRepo: UserRepository,
    pilotGroupsRepository: DaltaTecRepository
) : ViewModel() {


    object MunicipalityDaltaTecMapper : Function<List<DaltaTec>, List<Municipality>> {

        override fun apply(input: List<DaltaTec>): List<Municipality> {
            // Example: [A with groups [g1], B with no groups] maps to [A]; entries whose group
            // list is empty are dropped.
            return input.mapNotNullTo(mutableListOf()) { group ->
                if (group.groups.isNotEmpty()) group.municipality else null
            }
        }
    }

    object UserMunicipalityMapper : Function<List<UserMunicipality>, UserMunicipality?> {
        override fun apply(input: List<UserMunicipality>): UserMunicipality? {
            // An empty list yields null, which the next mapper turns into a null inner LiveData.
            return input.firstOrNull()
        }

    }

    class PilotGroupByMunicipalityMapper(
            private val pilotGroupsRepository: DaltaTecRepository) : Function<UserMunicipality?, LiveData<DaltaTec>?> {

        override fun apply(input: UserMunicipality?): LiveData<DaltaTec>? {
            return input?.let {
                pilotGroupsRepository.getReportingGroupFor(it.municipality) as LiveData<DaltaTec>
            }
        }

    }

    // Municipalities that have at least one reporting group.
    val municipalitiesWithDaltaTec: LiveData<List<Municipality>> = Transformations.map(
        pilotGroupsRepository.daltaTec,
        MunicipalityDaltaTecMapper
    )

    var chosenMunicipality: LiveData<UserMunicipality?> = Transformations.map(
        editableUserRepo.getUserMunicipalities(),
        UserMunicipalityMapper
    )

    /**
     * Built with map rather than switchMap, so observers receive the inner LiveData and must
     * observe it themselves to get the group; it must be declared after chosenMunicipality, which
     * it reads.
     */
    val daltaTecByMunicipality: LiveData<LiveData<DaltaTec>?> = Transformations.map(
        chosenMunicipality,
        PilotGroupByMunicipalityMapper(pilotGroupsRepository)
    )


}
