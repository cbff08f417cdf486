/*
 * Holds how seller shipping discounts are presented: an optional default discount id, a message
 * and optional display info, which is written to the Parcel after a presence flag so the reader
 * knows whether to decode it.
 */
package com.dravador.models.discount.seller

import android.os.Parcel
import android.os.Parcelable

data class SellerShippingDiscountPresentation(
    val defaultDiscountId: String?,
    val message: String,
    val displayInfo: SellerShippingDiscountDisplayInfo?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultDiscountId)
        parcel.writeString(message)
        // A 0 marks absent display info and nothing follows; a 1 is followed by the nested
        // object's two strings.
        if (displayInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SellerShippingDiscountPresentation> {
        override fun createFromParcel(parcel: Parcel): SellerShippingDiscountPresentation {
            // message is asserted non-null, while defaultDiscountId may come back null.
            return SellerShippingDiscountPresentation(
                defaultDiscountId = parcel.readString(),
                message = parcel.readString()!!,
                displayInfo = if (parcel.readInt() == 0) null else SellerShippingDiscountDisplayInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SellerShippingDiscountPresentation?> {
            return arrayOfNulls(size)
        }
    }
}
