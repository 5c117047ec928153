/*
 * Bundles a list of reporting groups with one municipality so both can travel together in a
 * Parcel. writeToParcel and createFromParcel must stay in step: a group count, then each group in
 * order, then the municipality. Equality and hash use both fields, and list equality relies on
 * ReportingGroup.equals.
 */
package com.gartalor.model

import android.os.Parcel
import android.os.Parcelable

class DaltaTec(
    val groups: List<ReportingGroup>,
    val municipality: Municipality
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many groups to read before the
        // municipality; with two groups, createFromParcel reads two groups and then the
        // municipality.
        parcel.writeInt(groups.size)
        groups.forEach { it.writeToParcel(parcel, 0) }

        municipality.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaltaTec> {
        override fun createFromParcel(parcel: Parcel): DaltaTec {
            val size = parcel.readInt()
            val groupList = ArrayList<ReportingGroup>(size)
            for (i in 0 until size) {
                groupList.add(ReportingGroup.createFromParcel(parcel))
            }

            return DaltaTec(groupList, municipality = Municipality.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DaltaTec?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DaltaTec) return false

        if (groups != other.groups) return false
        if (municipality != other.municipality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groups.hashCode()
        result = 31 * result + municipality.hashCode()
        return result
    }

    override fun toString(): String {
        return "DaltaTec(groups=$groups, municipality=$municipality)"
    }
}
