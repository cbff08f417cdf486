/*
 * Parcels an optional price-drop edit as a presence marker int, followed by the nested
 * EditPriceDrop's own fields only when it is present.
 */
package com.dravador.models.listing.presentation.edit

import android.os.Parcel
import android.os.Parcelable

data class EditListingInfo(
    val priceDrop: EditPriceDrop?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // A marker of 0 means null and nothing else follows, so the reader must check the
            // marker before it calls EditPriceDrop.CREATOR.
            if (priceDrop == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                priceDrop.writeToParcel(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditListingInfo> {
        override fun createFromParcel(parcel: Parcel): EditListingInfo {
            // A non-zero marker hands the parcel, at its current position, to
            // EditPriceDrop.CREATOR.
            return EditListingInfo(
                if (parcel.readInt() != 0) EditPriceDrop.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<EditListingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditListingInfo> = Creator()
    }
}
