package app.di2

import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import androidx.lifecycle.MutableLiveData

interface UserRepository {
    fun getName(): MutableLiveData<String>

    fun getEmail(): MutableLiveData<Email>

    fun getUserType(): MutableLiveData<UserType>

    fun getPhoneNumber(): MutableLiveData<PhoneNumber>

    fun getPoliceOffice(): MutableLiveData<String>

    fun getUserMunicipalities(): MutableLiveData<List<UserMunicipality>>
    fun getFavoriteMunicipality(): MutableLiveData<Municipality>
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
