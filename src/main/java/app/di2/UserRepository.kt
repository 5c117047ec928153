package app.di2

import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import i.o.r_2

interface UserRepository {
    fun getName(): r_2<String>

    fun getEmail(): r_2<Email>

    fun getUserType(): r_2<UserType>

    fun getPhoneNumber(): r_2<PhoneNumber>

    fun getPoliceOffice(): r_2<String>

    fun getUserMunicipalities(): r_2<List<UserMunicipality>>
    fun getFavoriteMunicipality(): r_2<Municipality>
    fun buildUser(): User
    /**
     * In EditableUserRepository a null policeOffice keeps the current office, and every call returns
     * the same User instance.
     */
    fun updateUser(
        newName: String,
        newPhoneNumber: PhoneNumber,
        policeOffice: String?,
        newMunicipalities: List<UserMunicipality>,
        newFavoriteMunicipality: Municipality
    ): User
    /**
     * In EditableUserRepository forMunicipality must already be in the list, otherwise this throws.
     */
    fun setReportingGroupForMunicipality(chosenReportingGroup: ReportingGroup, forMunicipality: Municipality)
    fun clearInstance()
}
