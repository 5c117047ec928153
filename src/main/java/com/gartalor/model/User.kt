/*
 * Models an app user as a Parcelable data class that derives completeness, an activation status
 * and an effective municipality from its fields. mergeWithNetworkUserFields builds a new User from
 * server fields. It carries over this instance's effective favorite, activation token and type.
 * The Parcel constructor reads fields in the same order that writeToParcel writes them, with the
 * municipality list preceded by its count, so the two must change together. The favorite is kept
 * as a private chosen value that is used only while it has a name and passes
 * containsActiveMunicipality against the current list.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable
import app.municipality.containsActiveMunicipality
import app.municipality.decideFavoriteMunicipality
import app.municipality.filterDistrictAppUserRoles
import app.user.query.UserFields
import type.ActivationType

data class User(
  var name: String,
  var email: Email,
  var phoneNumber: PhoneNumber,
  var policeOffice: String = "",
  var municipalities: List<UserMunicipality> = listOf(),
  private var chosenFavoriteMunicipality: Municipality = Municipality(),
  var activationToken: String? = null,
  var type: UserType = UserType.PROFESSIONAL
) : Parcelable {

  // Citizens need exactly one municipality; professionals also need valid contact details
  fun isComplete(): Boolean =
    hasActivationToken()
      && (if (isCitizen()) municipalities.size == 1 else municipalities.isNotEmpty())
      && municipalities.all { it.isValid() }
      && if (isCitizen()) {
        // Citizens skip the name, email, phone and police office checks.
        true
      } else {
        // For non-citizens the police office must be non-blank exactly when email.isAgencyAddress
        // is true, and must be exactly empty otherwise, so a whitespace-only office such as " "
        // fails the non-agency branch.
        name.isNotBlank()
          && email.isValid()
          && phoneNumber.isValid()
          && if (email.isAgencyAddress) policeOffice.isNotBlank() else policeOffice == ""
      }

  /**
   * Evaluated top-down: a token plus any ACTIVE municipality gives ACTIVATED, a token with no
   * ACTIVE entry gives NOT_ACTIVATED, no token but a valid email gives REGISTERED, and anything
   * else gives UNKNOWN.
   */
  val status: AppUserStatus
    get() =
      when {
        hasActivationToken() && hasActiveMunicipality() -> AppUserStatus.ACTIVATED
        hasActivationToken() && !hasActiveMunicipality() -> AppUserStatus.NOT_ACTIVATED
        email.isValid() -> AppUserStatus.REGISTERED
        else -> AppUserStatus.UNKNOWN
      }

  /**
   * Recomputed on every read, falling back to decideFavoriteMunicipality when the chosen value has
   * an empty name or fails containsActiveMunicipality on the current list.
   */
  val effectiveMunicipality: Municipality
    get() =
      if (
        chosenFavoriteMunicipality.name.isNotEmpty() &&
        municipalities.containsActiveMunicipality(chosenFavoriteMunicipality)
      )
        chosenFavoriteMunicipality
      else municipalities.decideFavoriteMunicipality()

  /**
   * Reads the effective municipality; setting it makes that the chosen favorite.
   */
  var favoriteMunicipality: Municipality
    get() = effectiveMunicipality
    set(value) {
      // Stored without checks, so a later read can still return a different municipality if this
      // value fails the tests in effectiveMunicipality.
      chosenFavoriteMunicipality = value
    }

  private fun hasActiveMunicipality() =
    municipalities.any { it.activationStatus == ActivationType.ACTIVE }

  /**
   * Null, empty and whitespace-only tokens all count as absent.
   */
  fun hasActivationToken() =
    !activationToken.isNullOrBlank()

  fun isCitizen() =
    type == UserType.CITIZEN

  // Builds a new user from the network fields, keeping the current favorite municipality and activation token
  fun mergeWithNetworkUserFields(userFields: UserFields): User {
    // Each field is checked before its later !! so that a missing field throws
    // IllegalArgumentException with a named message instead of a NullPointerException.
    requireNotNull(userFields.name()) { "mergeWithNetworkUserFields failed: name == null" }
    requireNotNull(userFields.email()) { "mergeWithNetworkUserFields failed: email == null" }
    requireNotNull(userFields.phone()) { "mergeWithNetworkUserFields failed: phone == null" }
    requireNotNull(userFields.author()) { "mergeWithNetworkUserFields failed: author == null" }
    requireNotNull(userFields.districts()) { "mergeWithNetworkUserFields failed: districts == null" }
    val districts = userFields.districts()!!
    // A single null element aborts the whole merge, and the message carries its index.
    for (i in districts.indices)
      requireNotNull(districts[i]) { "mergeWithNetworkUserFields failed: district $i == null" }
    // effectiveMunicipality is computed from the old list and becomes the new user's chosen
    // favorite, and it is rechecked against the new list whenever it is read.
    return User(
      userFields.name()!!,
      Email(userFields.email()!!),
      PhoneNumber(userFields.phone()!!),
      userFields.author()!!.department() ?: "",
      districts.filterDistrictAppUserRoles()
        .map { district ->
          requireNotNull(district.district()) { "UserMunicipality.fromDistrict failed: subdistrict == null" }
          // This name is only used in the messages below and may still be null here, which is why
          // it is checked again before use.
          val districtName = district.district()!!.name()
          requireNotNull(district.role()) { "UserMunicipality.fromDistrict failed: district role == null for district $districtName" }
          requireNotNull(district.reportGroup()) { "UserMunicipality.fromDistrict failed: district reportGroup == null for district $districtName" }
          val subDistrict = district.district()!!
          requireNotNull(subDistrict.name()) { "mergeWithNetworkUserFields failed: subdistrict name == null" }
          // A missing authorActivation becomes $UNKNOWN, which makes UserMunicipality.isValid
          // false and therefore isComplete false.
          UserMunicipality(
            Municipality(subDistrict.name()!!),
            district.authorActivation() ?: ActivationType.`$UNKNOWN`,
            district.role()!!,
            ReportingGroup(
              district.reportGroup()!!._id(),
              district.reportGroup()!!.name()
            )
          )
        },
      effectiveMunicipality,
      activationToken,
      type
    )
  }

  /**
   * Reads mirror writeToParcel. Name, police office and type must be non-null or requireNotNull
   * throws, while activationToken may be null.
   */
  constructor(parcel: Parcel) : this(
    requireNotNull(parcel.readString()),
    Email.CREATOR.createFromParcel(parcel),
    PhoneNumber.CREATOR.createFromParcel(parcel),
    requireNotNull(parcel.readString()),
    mutableListOf<UserMunicipality>().apply {
      // The count is read once as the range bound, and then that many entries follow.
      for (i in 0 until parcel.readInt()) add(UserMunicipality.CREATOR.createFromParcel(parcel))
    },
    Municipality.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    UserType.valueOf(requireNotNull(parcel.readString()))
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    email.writeToParcel(parcel, 0)
    phoneNumber.writeToParcel(parcel, 0)
    parcel.writeString(policeOffice)
    parcel.writeInt(municipalities.size)
    municipalities.forEach { it.writeToParcel(parcel, 0) }
    // Writes the raw chosen value rather than effectiveMunicipality, so the fallback is recomputed
    // after unparceling.
    chosenFavoriteMunicipality.writeToParcel(parcel, 0)
    parcel.writeString(activationToken)
    // The type is written by its enum name and restored with valueOf, which throws if no constant
    // has that name.
    parcel.writeString(type.name)
  }

  override fun describeContents(): Int =
    0

  companion object CREATOR : Parcelable.Creator<User> {
    override fun createFromParcel(parcel: Parcel) =
      User(parcel)

    override fun newArray(size: Int) =
      arrayOfNulls<User>(size)
  }
}
