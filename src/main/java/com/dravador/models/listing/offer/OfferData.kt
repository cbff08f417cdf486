/*
 * Holds an offer's id, target URL, initiating actor and optional Target, and copies them through
 * an Android Parcel, with writeToParcel and createFromParcel walking the fields in one shared
 * order.
 */
package com.dravador.models.listing.offer

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.target.Target

data class OfferData(
    val offerId: String?,
    val targetUrl: String?,
    val initActor: String?,
    val target: Target?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(targetUrl)
        parcel.writeString(initActor)
        // A 0 flag alone stands for a missing Target; 1 is followed by the Target's own parcel
        // data.
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            target.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferData> {
        override fun createFromParcel(parcel: Parcel): OfferData {
            // Strings are read by position as offerId, targetUrl and initActor, so swapping any
            // write or read would put values into the wrong fields.
            return OfferData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Target.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OfferData?> {
            return arrayOfNulls(size)
        }
    }
}
