/*
 * Records one bid's creation time as a string, its bidder and its amount, and parcels them in that
 * order, with Bidder's and Money's own parcel layouts nested inline.
 */
package com.dravador.models.livestream.auction

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class BidInfo(
    val createdAt: String,
    val bidder: Bidder,
    val bidAmount: Money
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        bidder.writeToParcel(parcel, flags)
        bidAmount.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BidInfo> {
        override fun createFromParcel(parcel: Parcel): BidInfo {
            return BidInfo(
                parcel.readString()!!,
                Bidder.CREATOR.createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BidInfo?> {
            return arrayOfNulls(size)
        }
    }
}
