/*
 * Bundles a Google Pay nonce, optional device data and the auction bid echo into one Parcelable.
 * The nested objects are flattened straight into the same Parcel instead of being written as
 * wrapped parcelables.
 */
package com.dravador.payment.v2.ui.gpay

import android.os.Parcel
import android.os.Parcelable
import com.dravador.payment.v2.model.GooglePayNonceModel

data class AuctionPaymentResult(
    val nonce: GooglePayNonceModel,
    val deviceData: String?,
    val auctionPaymentEcho: AuctionPaymentEcho,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested objects are written inline through their own writeToParcel, with no class header.
        // The reader must therefore call the matching CREATORs in exactly this order: nonce,
        // device data, echo.
        nonce.writeToParcel(out, flags)
        out.writeString(deviceData)
        auctionPaymentEcho.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<AuctionPaymentResult> {
        override fun createFromParcel(parcel: Parcel): AuctionPaymentResult {
            return AuctionPaymentResult(
                GooglePayNonceModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                AuctionPaymentEcho.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AuctionPaymentResult?> {
            return arrayOfNulls(size)
        }
    }
}
