/*
 * Tracking values a buy-now checkout carries from the page that started it (the listing or the
 * show) to the checkout screens: the slot's inventory status, the content the buyer came from,
 * whether buy now was disabled, and the banner shown, if any. Its parcel holds the four fields in
 * that order, and CommerceMode reads it inline through CREATOR.
 */
package com.dravador.payment.v2

import android.os.Parcel
import android.os.Parcelable

data class ExtraTrackingProperties(
    val slotStatus: String,
    val interestPostId: String,
    val buyNowDisabled: Boolean,
    val bannerName: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotStatus)
        parcel.writeString(interestPostId)
        parcel.writeInt(if (buyNowDisabled) 1 else 0)
        parcel.writeString(bannerName)
    }

    companion object CREATOR : Parcelable.Creator<ExtraTrackingProperties> {
        override fun createFromParcel(parcel: Parcel): ExtraTrackingProperties {
            return ExtraTrackingProperties(
                slotStatus = parcel.readString()!!,
                interestPostId = parcel.readString()!!,
                buyNowDisabled = parcel.readInt() != 0,
                bannerName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraTrackingProperties?> = arrayOfNulls(size)
    }
}
