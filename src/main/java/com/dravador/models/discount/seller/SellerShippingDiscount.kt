/*
 * Holds one seller shipping discount option and writes it into an Android Parcel field by field,
 * with its Money amount embedded inline; createFromParcel reads the fields back in the same order.
 */
package com.dravador.models.discount.seller

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class SellerShippingDiscount(
    val id: String,
    val discount: Money,
    val label: String,
    val footerMessage: String?,
    val enabled: Boolean,
    val errorMessage: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Money is written inline, so the reader must rebuild it at this same point with Money's
        // own creator.
        discount.writeToParcel(parcel, flags)
        parcel.writeString(label)
        parcel.writeString(footerMessage)
        // Stored as 1 or 0; on reading, any non-zero int counts as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SellerShippingDiscount> {
        override fun createFromParcel(parcel: Parcel): SellerShippingDiscount {
            return SellerShippingDiscount(
                id = parcel.readString()!!,
                discount = parcelableCreator<Money>().createFromParcel(parcel),
                label = parcel.readString()!!,
                footerMessage = parcel.readString(),
                enabled = parcel.readInt() != 0,
                errorMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerShippingDiscount?> = arrayOfNulls(size)
    }
}
