/*
 * Wraps a phone number string, validates it with Android's Patterns.PHONE, and parcels and
 * compares it by that string.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns

class PhoneNumber(val number: String) : Parcelable {
    /**
     * A non-blank number must match the pattern; with allowEmpty the only other value that passes
     * is an exactly empty string, so "" passes but "  " still fails.
     */
    fun isValid(allowEmpty: Boolean = false): Boolean =
            (number.isNotBlank() && Patterns.PHONE.matcher(number).matches()) || (allowEmpty && number.isEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(parcel.readString())
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false

        // The raw text is compared, so the same number written with different spacing or
        // punctuation is unequal.
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }

    override fun toString(): String {
        return "PhoneNumber(number=$number)"
    }
}
