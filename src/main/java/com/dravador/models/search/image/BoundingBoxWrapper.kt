/*
 * Pairs a BoundingBox with its ncid string and parcels them as one record, box floats first and
 * then the string, the order the Creator reads back.
 */
package com.dravador.models.search.image

import android.os.Parcel
import android.os.Parcelable

data class BoundingBoxWrapper (val boundingBox: BoundingBox, val ncid: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.boundingBox.writeToParcel(parcel, flags)
        parcel.writeString(this.ncid)
    }

    class Creator : Parcelable.Creator<BoundingBoxWrapper> {
        /**
         * Reads the box before the string to mirror writeToParcel, and the !! holds because ncid
         * is non-null and so is never written as null.
         */
        override fun createFromParcel(parcel: Parcel): BoundingBoxWrapper {
            return BoundingBoxWrapper(
                BoundingBox.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BoundingBoxWrapper?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoundingBoxWrapper> = Creator()
    }
}
