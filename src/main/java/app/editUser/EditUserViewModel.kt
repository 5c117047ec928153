/*
 * Holds the session user and the editable profile fields for the edit screen, each taken from a
 * repository once, when the view model is constructed; isPolice is the only derived value.
 */
package app.editUser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.di2.UserRepository
import app.di2.UserSessionRepository
import com.gartalor.model.Email
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.User
import com.gartalor.model.UserMunicipality

class EditUserViewModel(
    internal val userRepo: UserSessionRepository,
    internal val editableUserRepo: UserRepository
) : ViewModel() {

    /**
     * Read once; later reassignments of userRepo.user are not reflected here.
     */
    val user: User = userRepo.user
    val name: MutableLiveData<String> = editableUserRepo.getName()
    val email: MutableLiveData<Email> = editableUserRepo.getEmail()
    val phoneNumber: MutableLiveData<PhoneNumber> = editableUserRepo.getPhoneNumber()
    val policeOffice: MutableLiveData<String> = editableUserRepo.getPoliceOffice()
    val userMunicipalities: MutableLiveData<List<UserMunicipality>> = editableUserRepo.getUserMunicipalities()
    val municipality: MutableLiveData<Municipality> = editableUserRepo.getFavoriteMunicipality()
    /**
     * Recomputed from isAgencyAddress each time email emits, and only while isPolice has an active
     * observer.
     */
    val isPolice: LiveData<Boolean> = Transformations.map(email) { it.isAgencyAddress }
}
