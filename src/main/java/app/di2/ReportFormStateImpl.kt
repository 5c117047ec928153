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
import i.o.r_2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import app.request.ContactInput
import type.Certainty

class ReportFormStateImpl : ReportFormState {
    private val municipalityState = r_2(Municipality())
    override val municipality: r_2<Municipality>
        get() = municipalityState

    private val reportTypeState = r_2(SignalType("", "", ""))
    override val reportType: r_2<SignalType>
        get() = reportTypeState

    private val certaintyLevelState = r_2(0)
    override val certaintyLevel: r_2<Int>
        get() = certaintyLevelState

    private val streetNameState = r_2("")
    override val streetName: r_2<String>
        get() = streetNameState

    /**
     * Starts without a street number; buildMutation throws until one is set.
     */
    private val streetNumberState = r_2<Int?>()
    override val streetNumber: r_2<Int?>
        get() = streetNumberState

    private val houseNumberSuffixState = r_2("")
    override val houseNumberSuffix: r_2<String>
        get() = houseNumberSuffixState

    private val cityState = r_2("")
    override val city: r_2<String>
        get() = cityState

    private val districtState = r_2("")
    override val district: r_2<String>
        get() = districtState

    private val isConcreteState = r_2(false)
    override val isConcrete: r_2<Boolean>
        get() = isConcreteState


    private val locationState = r_2(GpsLocation(0.0, 0.0))
    override val location: r_2<GpsLocation>
        get() = locationState

    /**
     * Defaults to the moment this state was created; buildMutation converts it to UTC.
     */
    private val reportDateTimeState = r_2(DateTime())
    override val reportDateTime: r_2<DateTime>
        get() = reportDateTimeState

    private val frequencyState = r_2<Frequency?>(Frequency.UNKNOWN)
    override val frequency: r_2<Frequency?>
        get() = frequencyState

    private val descriptionState = r_2("")
    override val description: r_2<String>
        get() = descriptionState

    private val photosState = r_2<ArrayList<PhotoSubmission>>(arrayListOf())
    override val photos: r_2<ArrayList<PhotoSubmission>>
        get() = photosState

    override val receiveFeedback: r_2<Boolean> = r_2(true)


    override fun buildMutation(localSavedUser: User): AddVermoedenMutation {
        // Certainty is CONCREET only above 50: 51 gives CONCREET, 50 gives VERMOEDEN. The house
        // number joins streetNumber and its suffix, so 12 and "a" give "12a". Each !! here throws
        // if that field holds no value.
        return AddVermoedenMutation(
            reportType.d()!!.type,
            if (certaintyLevel.d()!! > 50) Certainty.CONCREET else Certainty.VERMOEDEN,
            city.d()!!,
            streetName.d()!!,
            streetNumber.d()!!.toString() + houseNumberSuffix.d()!!,
            c.b(isConcrete.d()!!),
            // frequency as an interval value (24, 168 or -1), no value otherwise
            c.b(
                when (frequency.d()?.ordinal) {
                    // Values follow the declaration order of Frequency, so reordering its
                    // constants changes what is sent; ordinal 3 and a missing frequency both send
                    // no value.
                    null -> null
                    0 -> 24
                    1 -> 168
                    2 -> -1
                    3 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
            ),
            // report date as UTC timestamp text
            c.b(reportDateTime.d()!!.withZone(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime())),
            description.d()!!,
            localSavedUser.policeOffice,
            municipality.d()!!.name,
            receiveFeedback.d()!!,
            c.b(if (!localSavedUser.isCitizen() || isVerified.d()!!) {
                // Contact details are sent only for a citizen who is not verified; everyone else
                // sends none.
                null
            } else {
                ContactInput(name.d()!!, email.d()!!.address, c.b(phoneNumber.d()!!.number))
            }),
            c.b(isVerified.d()!!)
        )
    }

    override fun removePhoto(uri: Uri) {
        // Matches by equality with a PhotoSubmission built from the uri alone; with no match the
        // list stays the same, but the also block still runs.
        photos.d()!!.remove(
            PhotoSubmission(
                uri
            )
        ).also {
            photos.i(photos.d()!!)
        }
    }

    override fun addPhoto(photo: PhotoSubmission) {
        val currentPhotos = photos.d()
        // Does nothing when there is no list yet or the photo is already present, so the same
        // photo is never added twice.
        if (currentPhotos != null && !currentPhotos.contains(photo)) {

            currentPhotos.add(photo).also {
                photos.i(currentPhotos)
            }
        }
    }

    override var additionalInfo = ""

    private val isVerifiedState = r_2(false)
    override val isVerified: r_2<Boolean>
        get() = isVerifiedState

    private val emailState = r_2(Email(""))
    override val email: r_2<Email>
        get() = emailState

    private val nameState = r_2("")
    override val name: r_2<String>
        get() = nameState

    private val phoneNumberState = r_2(PhoneNumber(""))
    override val phoneNumber: r_2<PhoneNumber>
        get() = phoneNumberState

    private val isSubmittedState = r_2(false)
    override val isSubmitted: r_2<Boolean>
        get() = isSubmittedState
    private val isUrgentState = r_2(false)
    override val isUrgent: r_2<Boolean>
        get() = isUrgentState
    override var title = ""

    override fun clearState() {
        instance = null
    }


    companion object {
        @Volatile
        @JvmField
        var instance: ReportFormStateImpl? = null

    }
}
