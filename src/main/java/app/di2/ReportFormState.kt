/*
 * Declares the report form as a set of observable, writable fields, plus operations to manage its
 * photo list, turn the current values into an AddVermoedenMutation and clear the state.
 */
package app.di2

import android.net.Uri
import app.graphql.AddVermoedenMutation
import app.municipality.GpsLocation
import app.municipality.PhotoSubmission
import app.municipality.SignalType
import com.gartalor.model.Email
import com.gartalor.model.Frequency
import com.gartalor.model.Municipality
import com.gartalor.model.PhoneNumber
import com.gartalor.model.User
import androidx.lifecycle.MutableLiveData
import org.joda.time.DateTime

interface ReportFormState {
    val municipality: MutableLiveData<Municipality>
    val reportType: MutableLiveData<SignalType>
    val certaintyLevel: MutableLiveData<Int>
    val streetName: MutableLiveData<String>
    /**
     * Nullable, and ReportFormStateImpl starts it with no value, yet buildMutation requires it to
     * be set.
     */
    val streetNumber: MutableLiveData<Int?>
    val houseNumberSuffix: MutableLiveData<String>
    val city: MutableLiveData<String>
    val district: MutableLiveData<String>
    val isConcrete: MutableLiveData<Boolean>
    val location: MutableLiveData<GpsLocation>
    val reportDateTime: MutableLiveData<DateTime>
    val frequency: MutableLiveData<Frequency?>
    val description: MutableLiveData<String>
    val photos: MutableLiveData<ArrayList<PhotoSubmission>>
    val name: MutableLiveData<String>
    val phoneNumber: MutableLiveData<PhoneNumber>
    val email: MutableLiveData<Email>
    val receiveFeedback: MutableLiveData<Boolean>
    /**
     * vermoedenId and ownerSecret are plain properties, so writes to them reach no observers.
     */
    var vermoedenId: String
    val isVerified: MutableLiveData<Boolean>
    val isSubmitted: MutableLiveData<Boolean>
    val rememberCitizen: MutableLiveData<Boolean>
    var ownerSecret: String
    fun addPhoto(photo: PhotoSubmission)
    fun removePhoto(uri: Uri)
    /**
     * The user's police office and citizen status come from localSavedUser, not from the form
     * fields.
     */
    fun buildMutation(localSavedUser: User): AddVermoedenMutation
    fun clearState()
}
