/*
 * Holds one selectable filter entry. It flattens the entry to a Parcel as an int flag followed by
 * two strings, and the companion reads them back in that order.
 */
package com.dravador.models.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterDataItem(
    var isSelected: Boolean,
    var displayName: String?,
    var label: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Stored as 1 or 0; reading treats any nonzero value as true.
            writeInt(if (isSelected) 1 else 0)
            writeString(displayName)
            writeString(label)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterDataItem> {
        override fun createFromParcel(parcel: Parcel): FilterDataItem {
            // The label was written from a non-null property, so the !! holds.
            return FilterDataItem(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
