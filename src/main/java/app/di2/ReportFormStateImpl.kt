/*
 * Holds one in-memory report form in which each field is a MutableLiveData with a default value.
 * The ReportFormState getters return the same object on every read. Views write the fields, and
 * the photo methods edit the list in place and then reassign it so observers fire. buildMutation
 * reads every required value and converts it into the argument list of AddVermoedenMutation. The
 * companion keeps a shared instance that clearState drops.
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
import d.c.a.h.c
import androidx.lifecycle.MutableLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import app.request.ContactInput
import type.Certainty

class ReportFormStateImpl : ReportFormState {
    private val municipalityState = MutableLiveData(Municipality())
    override val municipality: MutableLiveData<Municipality>
        get() = municipalityState

    private val reportTypeState = MutableLiveData(SignalType("", "", ""))
    override val reportType: MutableLiveData<SignalType>
        get() = reportTypeState

    private val certaintyLevelState = MutableLiveData(0)
    override val certaintyLevel: MutableLiveData<Int>
        get() = certaintyLevelState

    private val streetNameState = MutableLiveData("")
    override val streetName: MutableLiveData<String>
        get() = streetNameState

    /**
     * Starts with no value; buildMutation throws until a number has been set.
     */
    private val streetNumberState = MutableLiveData<Int?>()
    override val streetNumber: MutableLiveData<Int?>
        get() = streetNumberState

    private val houseNumberSuffixState = MutableLiveData("")
    override val houseNumberSuffix: MutableLiveData<String>
        get() = houseNumberSuffixState

    private val cityState = MutableLiveData("")
    override val city: MutableLiveData<String>
        get() = cityState

    private val districtState = MutableLiveData("")
    override val district: MutableLiveData<String>
        get() = districtState

    private val isConcreteState = MutableLiveData(false)
    override val isConcrete: MutableLiveData<Boolean>
        get() = isConcreteState


    private val locationState = MutableLiveData(GpsLocation(0.0, 0.0))
    override val location: MutableLiveData<GpsLocation>
        get() = locationState

    /**
     * Defaults to the current moment in the default time zone at construction, not at submission.
     */
    private val reportDateTimeState = MutableLiveData(DateTime())
    override val reportDateTime: MutableLiveData<DateTime>
        get() = reportDateTimeState

    /**
     * UNKNOWN is the default, which buildMutation sends as no value.
     */
    private val frequencyState = MutableLiveData<Frequency?>(Frequency.UNKNOWN)
    override val frequency: MutableLiveData<Frequency?>
        get() = frequencyState

    private val descriptionState = MutableLiveData("")
    override val description: MutableLiveData<String>
        get() = descriptionState

    private val photosState = MutableLiveData<ArrayList<PhotoSubmission>>(arrayListOf())
    override val photos: MutableLiveData<ArrayList<PhotoSubmission>>
        get() = photosState

    override val receiveFeedback: MutableLiveData<Boolean> = MutableLiveData(true)


    override fun buildMutation(localSavedUser: User): AddVermoedenMutation {
        // Each !! throws if that field has no value. A certainty above 50 becomes CONCREET, so 50
        // stays VERMOEDEN and 51 becomes CONCREET. The address joins number and suffix: 12 and "b"
        // give "12b", and an empty suffix leaves "12". The report time is moved to UTC before
        // formatting, so 14:00 at +02:00 is sent as 12:00 UTC. Arguments are positional and must
        // follow the constructor's order.
        return AddVermoedenMutation(
            reportType.value!!.type,
            if (certaintyLevel.value!! > 50) Certainty.CONCREET else Certainty.VERMOEDEN,
            city.value!!,
            streetName.value!!,
            streetNumber.value!!.toString() + houseNumberSuffix.value!!,
            c.b(isConcrete.value!!),
            // frequency as an interval value (24, 168 or -1), no value otherwise
            c.b(
                when (frequency.value) {
                    // UNKNOWN and a missing frequency both send no value.
                    null -> null
                    Frequency.DAILY -> 24
                    Frequency.WEEKLY -> 168
                    Frequency.NOT_SURE -> -1
                    Frequency.UNKNOWN -> null
                }
            ),
            // report date as UTC timestamp text
            c.b(reportDateTime.value!!.withZone(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime())),
            description.value!!,
            localSavedUser.policeOffice,
            municipality.value!!.name,
            receiveFeedback.value!!,
            c.b(if (!localSavedUser.isCitizen() || isVerified.value!!) {
                // Non-citizen users and verified reports send no contact details; only an
                // unverified citizen report carries them.
                null
            } else {
                // Contact values come from the form fields, not from localSavedUser.
                ContactInput(name.value!!, email.value!!.address, c.b(phoneNumber.value!!.number))
            }),
            c.b(isVerified.value!!)
        )
    }

    /**
     * Removal relies on PhotoSubmission equality matching an instance built from the uri alone;
     * the list is reassigned whether or not anything was removed.
     */
    override fun removePhoto(uri: Uri) {
        photos.value!!.remove(
            PhotoSubmission(
                uri
            )
        ).also {
            // The list is mutated in place, so only this reassignment notifies observers.
            photos.value = photos.value!!
        }
    }

    /**
     * Does nothing when the list has no value or already contains an equal photo, and in that case
     * observers are not notified.
     */
    override fun addPhoto(photo: PhotoSubmission) {
        val currentPhotos = photos.value
        if (currentPhotos != null && !currentPhotos.contains(photo)) {

            currentPhotos.add(photo).also {
                photos.value = currentPhotos
            }
        }
    }

    override var vermoedenId = ""

    private val isVerifiedState = MutableLiveData(false)
    override val isVerified: MutableLiveData<Boolean>
        get() = isVerifiedState

    private val emailState = MutableLiveData(Email(""))
    override val email: MutableLiveData<Email>
        get() = emailState

    private val nameState = MutableLiveData("")
    override val name: MutableLiveData<String>
        get() = nameState

    private val phoneNumberState = MutableLiveData(PhoneNumber(""))
    override val phoneNumber: MutableLiveData<PhoneNumber>
        get() = phoneNumberState

    private val isSubmittedState = MutableLiveData(false)
    override val isSubmitted: MutableLiveData<Boolean>
        get() = isSubmittedState
    private val rememberCitizenState = MutableLiveData(false)
    override val rememberCitizen: MutableLiveData<Boolean>
        get() = rememberCitizenState
    override var ownerSecret = ""

    /**
     * Only nulls the shared reference; the fields of this object keep their current values.
     */
    override fun clearState() {
        instance = null
    }


    /**
     * Volatile, so a reset on one thread is seen by others; this class itself only ever writes
     * null to it.
     */
    companion object {
        @Volatile
        @JvmField
        var instance: ReportFormStateImpl? = null

    }
}
