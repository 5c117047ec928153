package app.di2

import app.database.UserStorage
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.ReportingGroup
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality
import com.gartalor.model.UserType
import i.o.r_2

class EditableUserRepository(userStorage: UserStorage): UserRepository {

    override fun clearInstance(){
        instance = null
    }

    override fun setReportingGroupForMunicipality(
        chosenReportingGroup: ReportingGroup,
        forMunicipality: Municipality
    ) {
        municipalities.d()?.let {
            // first throws NoSuchElementException when forMunicipality is not in the list; the
            // matching entry is changed in place, not replaced.
            val mun = it.first { m ->
                m.municipality == forMunicipality
            }
            mun.reportingGroup = chosenReportingGroup
            //workaround to make liveData update
            municipalities.i(it)
        }
    }
    /**
     * Must stay above the field holders below, whose initializers read it; properties initialize
     * in declaration order, so moving it lower leaves user uninitialized when they read it.
     */
    private val user: User = userStorage.getUser()
    /**
     * Every field must hold a value, or the !! throws; the favorite municipality is not passed on.
     */
    override fun buildUser(): User {
        return User(
            name.d()!!,
            email.d()!!,
            phoneNumber.d()!!,
            policeOffice.d()!!,
            municipalities.d()!!,
            type = userType.d()!!
        )
    }

    override fun updateUser(
        newName: String,
        newPhoneNumber: PhoneNumber,
        policeOffice: String?,
        newMunicipalities: List<UserMunicipality>,
        newFavoriteMunicipality: Municipality
    ): User {
        // Changes only this user object; the per-field holders below are not given the new values.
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

    private val name: r_2<String> = r_2(user.name)
    override fun getName(): r_2<String> = name

    private val email: r_2<Email> = r_2(user.email)
    override fun getEmail(): r_2<Email> = email

    private val userType: r_2<UserType> = r_2(user.type)
    override fun getUserType(): r_2<UserType> = userType

    private val phoneNumber: r_2<PhoneNumber> = r_2(user.phoneNumber)
    override fun getPhoneNumber(): r_2<PhoneNumber> = phoneNumber

    private val policeOffice: r_2<String> = r_2(user.policeOffice)
    override fun getPoliceOffice(): r_2<String> = policeOffice

    private val municipalities: r_2<List<UserMunicipality>> = r_2(user.municipalities)
    override fun getUserMunicipalities(): r_2<List<UserMunicipality>> = municipalities

    /**
     * Seeded from getEffectiveMunicipality rather than from favoriteMunicipality.
     */
    private val favoriteMunicipality: r_2<Municipality> = r_2(user.effectiveMunicipality)
    override fun getFavoriteMunicipality(): r_2<Municipality> = favoriteMunicipality

    companion object {
        @Volatile
        @JvmField
        var instance: EditableUserRepository? = null
    }
}
