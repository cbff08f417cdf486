/*
 * Holds an auction bid's id, amount and custom-bid flag, plus the listing's domain and currency.
 * It writes and reads these through a Parcel by hand, field by field in a fixed order.
 */
package com.dravador.payment.v2.ui.gpay

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency

data class AuctionPaymentEcho(
    val auctionId: String,
    val bidAmount: Money,
    val isCustomBid: Boolean,
    val listingDomain: Domain,
    val listingCurrency: Currency
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in the same order createFromParcel reads them. Reordering only one side
     * would make each read pick up another field's bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(auctionId)
        out.writeParcelable(bidAmount, flags)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        out.writeInt(if (isCustomBid) 1 else 0)
        out.writeParcelable(listingDomain, flags)
        out.writeParcelable(listingCurrency, flags)
    }

    companion object CREATOR : Parcelable.Creator<AuctionPaymentEcho> {
        override fun createFromParcel(parcel: Parcel): AuctionPaymentEcho {
            // Each nested Parcelable is resolved with this class's class loader. The !! assertions
            // throw if a string or parcelable reads back as null.
            return AuctionPaymentEcho(
                parcel.readString()!!,
                parcel.readParcelable(AuctionPaymentEcho::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readParcelable(AuctionPaymentEcho::class.java.classLoader)!!,
                parcel.readParcelable(AuctionPaymentEcho::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AuctionPaymentEcho?> {
            return arrayOfNulls(size)
        }
    }
}
