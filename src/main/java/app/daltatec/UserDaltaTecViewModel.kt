/*
 * Holds the user's municipality list, taken from the user repository, and turns it into a LiveData
 * flag that is recomputed each time that list changes.
 */
package app.daltatec

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.gartalor.model.UserMunicipality
import app.di2.DaltaTecDataSource
import app.di2.UserRepository

class UserDaltaTecViewModel(
    internal val editableUserRepo: UserRepository,
    internal val daltaTecRepository: DaltaTecDataSource
) : ViewModel() {
    /**
     * Read once at construction. isValid observes this same LiveData, so new values must be set on
     * it for isValid to update.
     */
    val userMunicipalities: MutableLiveData<List<UserMunicipality>> = editableUserRepo.getUserMunicipalities()
    /**
     * Empty list counts as valid; otherwise every municipality's reporting group must report valid
     * before isValid is true.
     */
    val isValid: LiveData<Boolean> = Transformations.map(userMunicipalities, ValidityMapper)

    object ValidityMapper : Function<List<UserMunicipality>, Boolean> {
        override fun apply(input: List<UserMunicipality>): Boolean {
            if(input.isEmpty()) return true
            // Example: groups [valid, invalid] give false; [valid, valid] give true.
            return input.all { it.reportingGroup.isValid() }
        }
    }
}
