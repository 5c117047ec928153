/*
 * Wraps an email address string, checks its format with Android's Patterns and parcels it as a
 * single string. Equality and hash use the address exactly as given, so two addresses that differ
 * only in case are unequal.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns
import java.util.Locale

class Email(val address: String): Parcelable {
    /**
     * Computed once at construction, after lowercasing, so an upper-case domain still matches.
     */
    val isAgencyAddress: Boolean = address.lowercase(Locale.getDefault()).endsWith("@agency.example")

    /**
     * A blank address fails before the pattern is checked.
     */
    fun isValid(): Boolean =
        address.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(address).matches()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            return Email(parcel.readString())
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Email) return false

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "Email(address=$address)"
    }
}
