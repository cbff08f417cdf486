/*
 * Parcels an enabled flag and an optional count as ints, with an extra marker int so that a null
 * count survives the round trip.
 */
package com.dravador.models.listing.presentation.similar

import android.os.Parcel
import android.os.Parcelable

data class SimilarListing(
    val enabled: Boolean,
    val count: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (enabled) 1 else 0)
            // A count of 5 is written as the ints 1 then 5, and a null count as a single 0.
            count?.let {
                writeInt(1)
                writeInt(count)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SimilarListing> {
        override fun createFromParcel(parcel: Parcel): SimilarListing {
            // Arguments evaluate left to right, which matches the write order of flag, marker,
            // then count, and the count is read only after a non-zero marker.
            return SimilarListing(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SimilarListing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarListing> = Creator()
    }

}
