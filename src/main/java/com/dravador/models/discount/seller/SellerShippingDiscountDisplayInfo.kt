/*
 * Holds an amount text and a label for showing a seller shipping discount, and writes both strings
 * to a Parcel and reads them back in that order.
 */
package com.dravador.models.discount.seller

import android.os.Parcel
import android.os.Parcelable

data class SellerShippingDiscountDisplayInfo(
    val amount: String,
    val label: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SellerShippingDiscountDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): SellerShippingDiscountDisplayInfo {
            // Both strings are asserted non-null on reading, so a parcel with a null in either
            // slot throws.
            return SellerShippingDiscountDisplayInfo(
                amount = parcel.readString()!!,
                label = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SellerShippingDiscountDisplayInfo?> = arrayOfNulls(size)
    }
}
