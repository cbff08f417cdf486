/*
 * The shipping charged for one shipment of a checkout, with the title it shows under.
 * Parcelled by hand, as the checkout models that hold it read it through CREATOR.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class ShippingAmount(
    val title: String?,
    val amount: Money
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        amount.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShippingAmount> {
        override fun createFromParcel(parcel: Parcel) = ShippingAmount(
            title = parcel.readString(),
            amount = parcelableCreator<Money>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShippingAmount?> = arrayOfNulls(size)
    }
}
