/*
 * The live show a listing is being sold in: the show, the auction's base price and, once bids came in,
 * the highest bid and who placed it, how long an auction runs, and the winner whose payment failed.
 */
package com.dravador.models.livestream.auction

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.user.UserReference
import kotlinx.parcelize.parcelableCreator

/**
 * Parceled by hand; every nullable field is written as an int flag (0 for null, 1 for present)
 * followed, when 1, by the value, and createFromParcel reads flag and value in the same field
 * order.
 */
data class ShowContext(
    val showId: String,
    val basePriceAmount: Money?,
    val highestBidAmount: Money?,
    val highestBidder: UserReference?,
    val auctionDurationSeconds: Int? = null,
    val auctionPaymentFailedBuyer: UserReference? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowContext> {
        /**
         * Each readInt() consumes one flag before its value, so the reads must match writeToParcel
         * exactly: with only showId and auctionDurationSeconds = 60 set, the parcel holds showId,
         * 0, 0, 0, 1, 60, 0.
         */
        override fun createFromParcel(parcel: Parcel) = ShowContext(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UserReference.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else UserReference.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShowContext?> = arrayOfNulls(size)
    }

    /**
     * Money and UserReference are written inline through their own writeToParcel, so no class name
     * goes into the parcel and the reader picks the creator by position: parcelableCreator for
     * Money, UserReference.CREATOR for users.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showId)
        if (basePriceAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basePriceAmount.writeToParcel(parcel, flags)
        }
        if (highestBidAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highestBidAmount.writeToParcel(parcel, flags)
        }
        if (highestBidder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highestBidder.writeToParcel(parcel, flags)
        }
        // After the null check auctionDurationSeconds is a plain Int, written as one more int
        // after its flag.
        if (auctionDurationSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(auctionDurationSeconds)
        }
        if (auctionPaymentFailedBuyer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auctionPaymentFailedBuyer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
}
