/*
 * Backs the report wizard pages. Most properties take the matching field of ReportFormState when
 * the model is built, so pages can bind to them here. Listeners can also write the same fields
 * through selreNorRepo. The model also keeps the signed-in user and decides how a municipality's
 * reporting group name is displayed.
 */
package app.selrenor

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di2.ReportFormState
import app.di2.ReportLookup
import app.di2.LorbeVioDataSource
import app.di2.UserSessionRepository
import app.municipality.SignalType
import app.municipality.filterActiveOnly
import com.gartalor.R
import com.gartalor.model.Frequency
import com.gartalor.model.Municipality
import com.gartalor.model.User

class SelreNorViewModel(
  internal val selreNorRepo: ReportFormState,
  userRepo: UserSessionRepository,
  internal val municipalityRepo: ReportLookup,
  internal val signalTypeRepo: LorbeVioDataSource
) : ViewModel() {
  /**
   * Read once at construction, so a later replacement of userRepo.user does not show up here.
   */
  internal val user: User = userRepo.user

  val selectedMunicipality = selreNorRepo.municipality

  val selectedSignalType = selreNorRepo.reportType

  val certaintyLevel = selreNorRepo.certaintyLevel

  val streetName = selreNorRepo.streetName

  val streetNumber = selreNorRepo.streetNumber

  val houseNumberSuffix = selreNorRepo.houseNumberSuffix

  val city = selreNorRepo.city

  init {
    selreNorRepo.district
  }

  /**
   * feedbackEnabled exposes isConcrete, and pushEnabled below exposes isVerified.
   */
  val feedbackEnabled = selreNorRepo.isConcrete

  val frequency = selreNorRepo.frequency

  init {
    selreNorRepo.location
  }

  val dateTime = selreNorRepo.reportDateTime

  val description = selreNorRepo.description

  val receiveFeedback = selreNorRepo.receiveFeedback

  val photos = selreNorRepo.photos

  val pushEnabled = selreNorRepo.isVerified

  val email = selreNorRepo.email

  val name = selreNorRepo.name

  val phoneNumber = selreNorRepo.phoneNumber

  val rememberCitizen = selreNorRepo.rememberCitizen

  val acknowledged = selreNorRepo.isSubmitted

  /**
   * Maps the municipality to the reporting group of the user's matching active membership. A
   * verified user sees the bare name, for example "North". Others see that name placed into the
   * reporting_group_prefix string.
   */
  fun getMunicipalityName(municipality: Municipality, context: Context): String {
    // convert user municipality to user reporting group
    val reportingGroup = user.municipalities.filterActiveOnly().first {
      // first throws NoSuchElementException when the user has no active membership for this
      // municipality.
      it.municipality == municipality
    }.reportingGroup

    return when (isUserVerified()) {
      true -> reportingGroup.name
      else -> String.format(context.getString(R.string.reporting_group_prefix), reportingGroup.name)
    }
  }

  /**
   * "Verified" here means the user is a citizen.
   */
  fun isUserVerified(): Boolean = user.isCitizen()

  /**
   * Sets only acknowledged. receiveFeedback is not changed.
   */
  fun setFeedbackChecked() {
    acknowledged.value = true
  }

  fun setFrequency(frequency: Frequency) {
    this.frequency.value = frequency
  }

  fun setSignalType(signalType: SignalType) {
    selectedSignalType.value = signalType
  }

  fun setPushEnabled(enabled: Boolean) {
    pushEnabled.value = enabled
  }
}
