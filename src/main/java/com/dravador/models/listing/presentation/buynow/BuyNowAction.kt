/*
 * Carries one flag across an Android Parcel as a single int, which Creator reads back from the
 * same position.
 */
package com.dravador.models.listing.presentation.buynow

import android.os.Parcel
import android.os.Parcelable

data class BuyNowAction(
    val disabled: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // True is written as 1 and false as 0, and the reader treats any non-zero int as true.
        out.writeInt(if (disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BuyNowAction> {
        override fun createFromParcel(parcel: Parcel): BuyNowAction {
            return BuyNowAction(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BuyNowAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyNowAction> = Creator()
    }
}
