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
import i.o.r_2
import org.joda.time.DateTime

/**
 * Holds the fields of one report while it is being filled in; buildMutation turns them into an
 * AddVermoedenMutation.
 */
interface ReportFormState {
    val municipality: r_2<Municipality>
    val reportType: r_2<SignalType>
    val certaintyLevel: r_2<Int>
    val streetName: r_2<String>
    val streetNumber: r_2<Int?>
    val houseNumberSuffix: r_2<String>
    val city: r_2<String>
    val district: r_2<String>
    val isConcrete: r_2<Boolean>
    val location: r_2<GpsLocation>
    val reportDateTime: r_2<DateTime>
    val frequency: r_2<Frequency?>
    val description: r_2<String>
    val photos: r_2<ArrayList<PhotoSubmission>>
    val name: r_2<String>
    val phoneNumber: r_2<PhoneNumber>
    val email: r_2<Email>
    val receiveFeedback: r_2<Boolean>
    var additionalInfo: String
    val isVerified: r_2<Boolean>
    val isSubmitted: r_2<Boolean>
    val isUrgent: r_2<Boolean>
    var title: String
    fun addPhoto(photo: PhotoSubmission)
    fun removePhoto(uri: Uri)
    /**
     * localSavedUser supplies the police office and decides whether contact details are included.
     */
    fun buildMutation(localSavedUser: User): AddVermoedenMutation
    fun clearState()
}
