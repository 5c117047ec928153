/*
 * Supplies the user-type screen with the editable user type, a flag derived from the pilot group
 * data, and the districts response.
 */
package app.inject.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.di2.ReportLookup
import app.di2.DaltaTecRepository
import app.di2.UserRepository

class RegistrationUserTypeViewModel(
    editableUserRepo: UserRepository,
    pilotGroupsRepo: DaltaTecRepository,
    val municipalityRepo: ReportLookup
) : ViewModel() {
    val userType = editableUserRepo.getUserType()
    /**
     * True when at least one entry has a non-empty groups list, so an empty list or one with only
     * empty groups gives false.
     */
    val hasPilotGroups: LiveData<Boolean> = Transformations.map(pilotGroupsRepo.daltaTec) { list -> list.any { it.groups.isNotEmpty() } }
    val pilotGroups = pilotGroupsRepo.districtsResponse
}
