/*
 * Parcels a single percentage as one int, and Creator reads it back unchanged.
 */
package com.dravador.models.listing.price

import android.os.Parcel
import android.os.Parcelable

data class PriceDrop(
    val percentage: Int
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Any Int value, including a negative one or one above 100, round-trips unchanged.
        out.writeInt(percentage)
    }

    class Creator : Parcelable.Creator<PriceDrop> {
        override fun createFromParcel(parcel: Parcel): PriceDrop {
            return PriceDrop(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PriceDrop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDrop> = Creator()
    }

}
