/*
 * Holds six yes/no flags of a user summary and lets Android pass them between components as a
 * Parcelable. writeToParcel stores each flag as an int, 1 or 0, in declaration order. The Creator
 * exposed through CREATOR reads them back in that same order.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable

data class Tags(
    val isWholesaleBuyerAuthorized: Boolean,
    val isBuyer: Boolean,
    val isLister: Boolean,
    val isShowHost: Boolean,
    val isShowHostEligible: Boolean,
    val isShowHostCertificationQueue: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isWholesaleBuyerAuthorized) 1 else 0)
        parcel.writeInt(if (isBuyer) 1 else 0)
        parcel.writeInt(if (isLister) 1 else 0)
        parcel.writeInt(if (isShowHost) 1 else 0)
        parcel.writeInt(if (isShowHostEligible) 1 else 0)
        parcel.writeInt(if (isShowHostCertificationQueue) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Tags> {
        override fun createFromParcel(parcel: Parcel): Tags {
            // Each readInt must line up with the write order above, and any nonzero value counts
            // as true. Adding or reordering a flag means changing both methods together.
            return Tags(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Tags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tags> = Creator()
    }
}
