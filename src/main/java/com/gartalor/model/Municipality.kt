/*
 * Holds a municipality name, parcels it as one string and compares instances by that name.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * When no name is given it defaults to empty, and isValid treats that as invalid.
 */
class Municipality(@Suppress("MemberVisibilityCanBePrivate") val name: String = ""): Parcelable {
    /**
     * A name made only of whitespace also fails, since isNotBlank rejects it.
     */
    fun isValid(): Boolean =
        name.isNotBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Municipality> {
        override fun createFromParcel(parcel: Parcel): Municipality {
            // Reads back the one string that writeToParcel wrote, which restores the name.
            return Municipality(parcel.readString())
        }

        override fun newArray(size: Int): Array<Municipality?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Municipality) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Municipality(name=$name)"
    }
}
