/*
 * What a saved card shows of itself: its image, network, last four digits, BIN, expiry month and
 * year, and the name on it. Parcels by hand; the expiry travels as its numbers, 0 for none.
 */
package com.dravador.models.payment.method

import android.os.Parcel
import android.os.Parcelable
import java.time.Month
import java.time.Year

data class CardMeta(
    val imageUrl: String?,
    val type: CardType,
    val last4: String,
    val bin: String?,
    val expirationMonth: Month?,
    val expirationYear: Year?,
    val name: String?
) : PaymentMethod.Meta {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(type.name)
        parcel.writeString(last4)
        parcel.writeString(bin)
        parcel.writeInt(expirationMonth?.value ?: 0)
        parcel.writeInt(expirationYear?.value ?: 0)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardMeta> {
            override fun createFromParcel(parcel: Parcel) = CardMeta(
                imageUrl = parcel.readString(),
                type = CardType.valueOf(parcel.readString()!!),
                last4 = parcel.readString()!!,
                bin = parcel.readString(),
                expirationMonth = parcel.readInt().takeIf { it != 0 }?.let(Month::of),
                expirationYear = parcel.readInt().takeIf { it != 0 }?.let(Year::of),
                name = parcel.readString()
            )

            override fun newArray(size: Int): Array<CardMeta?> = arrayOfNulls(size)
        }
    }
}
