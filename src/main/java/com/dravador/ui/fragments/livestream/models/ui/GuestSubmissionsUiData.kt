/*
 * Carries the guest submission count and badge flags for the UI, and makes them Parcelable by hand
 * so they can travel in a Parcel.
 */
package com.dravador.ui.fragments.livestream.models.ui

import android.os.Parcel
import android.os.Parcelable

data class GuestSubmissionsUiData(
    val count: Int = 0,
    val newSubmissionsAvailable: Boolean = false,
    val isBadgeVisible: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        // Booleans are written as ints, 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (newSubmissionsAvailable) 1 else 0)
        out.writeInt(if (isBadgeVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GuestSubmissionsUiData> {
        override fun createFromParcel(parcel: Parcel): GuestSubmissionsUiData {
            // Reads must follow the write order exactly, count first, because Parcel values are
            // not named.
            return GuestSubmissionsUiData(
                count = parcel.readInt(),
                newSubmissionsAvailable = parcel.readInt() != 0,
                isBadgeVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GuestSubmissionsUiData?> {
            return arrayOfNulls(size)
        }
    }
}
