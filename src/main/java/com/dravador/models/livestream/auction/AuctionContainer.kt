/*
 * Wraps one Auction and parcels it by delegating straight to Auction's own writer and creator,
 * adding no bytes of its own, so its parcel layout is identical to a bare Auction's.
 */
package com.dravador.models.livestream.auction

import android.os.Parcel
import android.os.Parcelable

data class AuctionContainer(val data: Auction) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuctionContainer> {
        override fun createFromParcel(parcel: Parcel): AuctionContainer {
            return AuctionContainer(Auction.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AuctionContainer?> {
            return arrayOfNulls(size)
        }
    }
}
