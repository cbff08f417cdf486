/*
 * One discount applied to a checkout: its title, the amount taken off and what it lowers.
 * Parcelled by hand, as the checkout models that hold it read it through CREATOR.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class Discount(
    val title: String,
    val amount: Money,
    val targetType: DiscountTargetType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        amount.writeToParcel(parcel, flags)
        parcel.writeString(targetType.name)
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel) = Discount(
            title = parcel.readString()!!,
            amount = parcelableCreator<Money>().createFromParcel(parcel),
            targetType = DiscountTargetType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
    }
}
