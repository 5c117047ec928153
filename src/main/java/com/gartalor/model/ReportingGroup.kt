/*
 * Pairs an _id with a name, parcels both as strings and compares instances on both fields.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable

class ReportingGroup(
    val _id: String,
    val name: String
): Parcelable {
    /**
     * Both fields must be non-blank, so a group that has an id but a blank name is invalid.
     */
    fun isValid(): Boolean =
        name.isNotBlank() && _id.isNotBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written before the name, and createFromParcel reads them in that same order;
        // changing the order on only one side would swap the two fields.
        parcel.writeString(_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingGroup> {
        override fun createFromParcel(parcel: Parcel): ReportingGroup {
            return ReportingGroup(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ReportingGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportingGroup) return false

        if (_id != other._id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportingGroup(_id=$_id, name=$name)"
    }
}
