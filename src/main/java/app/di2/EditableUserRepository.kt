/*
 * Keeps an editable copy of the stored user as one MutableLiveData per field, each seeded once
 * from the User that UserStorage returns at construction. Screens read and write these fields
 * through the getters, and buildUser assembles a fresh User from their current values.
 * setReportingGroupForMunicipality edits an entry of the municipality list in place. updateUser
 * instead mutates the loaded User object directly and leaves the LiveData fields untouched. The
 * companion holds a shared instance that clearInstance resets to null.
 */
package app.di2

import app.database.UserStorage
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import androidx.lifecycle.MutableLiveData

class EditableUserRepository(userStorage: UserStorage): UserRepository {

    /**
     * Only drops the shared companion reference; this object's fields keep their values for anyone
     * still holding it.
     */
    override fun clearInstance(){
        instance = null
    }

    override fun setReportingGroupForMunicipality(
        chosenReportingGroup: ReportingGroup,
        forMunicipality: Municipality
    ) {
        // Does nothing when the list has no value; the matching entry is changed in place, so
        // every holder of that list sees the new group.
        municipalities.value?.let {
            val mun = it.first { m ->
                m.municipality == forMunicipality
            }
            mun.reportingGroup = chosenReportingGroup
            //workaround to make liveData update
            municipalities.value = it
        }
    }
    /**
     * Must stay declared above the LiveData fields: properties initialize in declaration order and
     * each of their initializers reads user.
     */
    private val user: User = userStorage.getUser()
    /**
     * Every field must hold a value or the !! throws; favoriteMunicipality is not passed on.
     */
    override fun buildUser(): User {
        return User(
            name.value!!,
            email.value!!,
            phoneNumber.value!!,
            policeOffice.value!!,
            municipalities.value!!,
            type = userType.value!!
        )
    }

    override fun updateUser(
        newName: String,
        newPhoneNumber: PhoneNumber,
        policeOffice: String?,
        newMunicipalities: List<UserMunicipality>,
        newFavoriteMunicipality: Municipality
    ): User {
        return user.apply {
            this.name = newName
            this.phoneNumber = newPhoneNumber
            policeOffice?.let {
                this.policeOffice = it
            }
            this.municipalities = newMunicipalities
            this.favoriteMunicipality = newFavoriteMunicipality
        }
    }

    private val name: MutableLiveData<String> = MutableLiveData(user.name)
    override fun getName(): MutableLiveData<String> = name

    private val email: MutableLiveData<Email> = MutableLiveData(user.email)
    override fun getEmail(): MutableLiveData<Email> = email

    private val userType: MutableLiveData<UserType> = MutableLiveData(user.type)
    override fun getUserType(): MutableLiveData<UserType> = userType

    private val phoneNumber: MutableLiveData<PhoneNumber> = MutableLiveData(user.phoneNumber)
    override fun getPhoneNumber(): MutableLiveData<PhoneNumber> = phoneNumber

    private val policeOffice: MutableLiveData<String> = MutableLiveData(user.policeOffice)
    override fun getPoliceOffice(): MutableLiveData<String> = policeOffice

    private val municipalities: MutableLiveData<List<UserMunicipality>> = MutableLiveData(user.municipalities)
    override fun getUserMunicipalities(): MutableLiveData<List<UserMunicipality>> = municipalities

    private val favoriteMunicipality: MutableLiveData<Municipality> = MutableLiveData(user.effectiveMunicipality)
    override fun getFavoriteMunicipality(): MutableLiveData<Municipality> = favoriteMunicipality

    companion object {
        @Volatile
        @JvmField
        var instance: EditableUserRepository? = null
    }
}
