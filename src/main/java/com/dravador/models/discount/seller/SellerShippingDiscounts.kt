/*
 * Bundles the list of seller shipping discounts with their presentation and parcels them as a
 * count, then each discount in list order, then the presentation; createFromParcel reverses the
 * same sequence.
 */
package com.dravador.models.discount.seller

import android.os.Parcel
import android.os.Parcelable

data class SellerShippingDiscounts(
    val data: List<SellerShippingDiscount>,
    val presentation: SellerShippingDiscountPresentation
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many discounts to decode; for example, 2 here
        // means two discount records come before the presentation.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        presentation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SellerShippingDiscounts> {
        override fun createFromParcel(parcel: Parcel): SellerShippingDiscounts {
            val size = parcel.readInt()
            val data = ArrayList<SellerShippingDiscount>(size)
            repeat(size) {
                data.add(SellerShippingDiscount.CREATOR.createFromParcel(parcel))
            }
            return SellerShippingDiscounts(
                data = data,
                presentation = SellerShippingDiscountPresentation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SellerShippingDiscounts?> {
            return arrayOfNulls(size)
        }
    }
}
