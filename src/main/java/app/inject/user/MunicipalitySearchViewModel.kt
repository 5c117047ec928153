/*
 * Holds the municipality search screen's state, drawn from the user repository and the report
 * lookup. The user's municipality list feeds two derived streams: its plain municipalities and its
 * first entry. Transformations.map recomputes both whenever the list changes. Selecting a
 * municipality writes back into the repository's LiveData, so the derived streams update without
 * further calls.
 */
package app.inject.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gartalor.model.Municipality
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import app.di2.ReportLookup
import app.di2.UserRepository
import app.municipality.DEFAULT_REPORTING_GROUP
import app.municipality.toMunicipalities

class MunicipalitySearchViewModel(
    private val editableUserRepo: UserRepository,
    val municipalitiesRepo: ReportLookup
) : ViewModel() {

    val userMunicipalities: MutableLiveData<List<UserMunicipality>> = editableUserRepo.getUserMunicipalities()
    val joinedMunicipalities: LiveData<List<Municipality>> = Transformations.map(userMunicipalities, MunicipalityListMapper)
    val selectedMunicipality: MutableLiveData<Municipality> = editableUserRepo.getFavoriteMunicipality()
    val firstMunicipality = Transformations.map(userMunicipalities, FirstMunicipalityMapper)
    val municipalities: LiveData<List<Municipality>> = municipalitiesRepo.municipalities

    /*
     * A citizen gets a single pending municipality; other user types only change
     * the favorite municipality.
     */
    fun selectMunicipality(municipality: Municipality) {
        // Only the CITIZEN user type replaces the list; any other type, or a null value, takes the
        // favorite branch.
        if (editableUserRepo.getUserType().value == UserType.CITIZEN) {
            val municipalities = mutableListOf(
                UserMunicipality(
                    municipality = municipality,
                    activationStatus = type.ActivationType.PENDING,
                    role = "districtAppUser",
                    reportingGroup = DEFAULT_REPORTING_GROUP
                )
            )
            // The list is replaced, not appended to, so any earlier municipalities are dropped.
            editableUserRepo.getUserMunicipalities().value = municipalities
        } else {
            editableUserRepo.getFavoriteMunicipality().value = municipality
        }
    }

    object MunicipalityListMapper : Function<List<UserMunicipality>, List<Municipality>> {
        override fun apply(input: List<UserMunicipality>): List<Municipality> {
            return input.toMunicipalities()
        }
    }

    object FirstMunicipalityMapper : Function<List<UserMunicipality>, UserMunicipality> {
        override fun apply(input: List<UserMunicipality>): UserMunicipality {
            // An empty list yields a pending placeholder entry with a default Municipality.
            // Observers of firstMunicipality then get a value instead of the exception first()
            // would throw.
            return if (input.isEmpty()) {
                UserMunicipality(
                    municipality = Municipality(),
                    activationStatus = type.ActivationType.PENDING,
                    role = "districtAppUser",
                    reportingGroup = DEFAULT_REPORTING_GROUP
                )
            } else {
                input.first()
            }
        }
    }
}
