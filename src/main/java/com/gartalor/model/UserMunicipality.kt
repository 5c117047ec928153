/*
 * Pairs a municipality with the user's activation status, role and reporting group, and parcels
 * them in a fixed order that the Parcel constructor reads back in the same sequence.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable
import type.ActivationType

data class UserMunicipality(
  val municipality: Municipality,
  val activationStatus: ActivationType,
  val role: String,
  var reportingGroup: ReportingGroup
) : Parcelable {
  /**
   * True only when all four parts pass, so the $UNKNOWN status that mergeWithNetworkUserFields
   * assigns for a missing activation fails it.
   */
  fun isValid(): Boolean =
    municipality.isValid()
     && activationStatus != ActivationType.`$UNKNOWN`
      && role.isNotBlank()
      && reportingGroup.isValid()

  constructor(parcel: Parcel) : this(
    Municipality.CREATOR.createFromParcel(parcel),
    ActivationType.valueOf(requireNotNull(parcel.readString())),
    requireNotNull(parcel.readString()),
    ReportingGroup.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    municipality.writeToParcel(parcel, 0)
    parcel.writeString(activationStatus.name)
    parcel.writeString(role)
    reportingGroup.writeToParcel(parcel, 0)
  }

  override fun describeContents(): Int =
    0

  companion object CREATOR : Parcelable.Creator<UserMunicipality> {
    override fun createFromParcel(parcel: Parcel) =
      UserMunicipality(parcel)

    override fun newArray(size: Int) =
      arrayOfNulls<UserMunicipality>(size)
  }
}
