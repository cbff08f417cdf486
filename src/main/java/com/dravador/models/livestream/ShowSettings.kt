/*
 * Carries two per-show switches and writes each to the parcel as an int, 1 for true and 0 for
 * false.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class ShowSettings(
    val isPostSubmissionsEnabled: Boolean,
    val isGuestListingSlideShowEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPostSubmissionsEnabled) 1 else 0)
        parcel.writeInt(if (isGuestListingSlideShowEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShowSettings> {
        /**
         * Reads in the order written: first post submissions, then the slideshow flag. Any nonzero
         * int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = ShowSettings(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ShowSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowSettings> = Creator()
    }

}
