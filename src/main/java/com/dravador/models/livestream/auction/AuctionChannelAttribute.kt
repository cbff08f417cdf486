/*
 * Parcels an auction's live state, time window, base price and optional highest bid, and reads
 * them back in the exact order they were written.
 */
package com.dravador.models.livestream.auction

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class AuctionChannelAttribute(
    val id: String,
    val state: AuctionState,
    val startAt: ZonedDateTime,
    val endAt: ZonedDateTime,
    val basePriceAmount: Money,
    val highestBidInfo: BidInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The state is stored by its enum constant name, not by serverValue, so createFromParcel
        // uses valueOf, which throws for a name that matches no constant.
        parcel.writeString(state.name)
        parcel.writeSerializable(startAt)
        parcel.writeSerializable(endAt)
        basePriceAmount.writeToParcel(parcel, flags)
        // A presence flag precedes the optional bid info.
        if (highestBidInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highestBidInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuctionChannelAttribute> {
        override fun createFromParcel(parcel: Parcel): AuctionChannelAttribute {
            // The int flag decides whether BidInfo is read: 0 yields null, and any other value,
            // such as the 1 written for a present bid, reads a full BidInfo from the bytes that
            // follow.
            return AuctionChannelAttribute(
                parcel.readString()!!,
                AuctionState.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcelableCreator<Money>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BidInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AuctionChannelAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
