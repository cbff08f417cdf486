/*
 * The billing address a payment method carries, as a wallet or a card form gives it: street
 * lines, city, state (when the country has one that matches), zip, phone, the recipient's name and
 * the country. Parcels by hand; the nullable state carries a presence flag.
 */
package com.dravador.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

data class BillingAddress(
    val street: String?,
    val extendedStreet: String?,
    val city: String?,
    val state: State?,
    val zipCode: String?,
    val phone: String?,
    val recipientName: String?,
    val country: Country
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(extendedStreet)
        parcel.writeString(city)
        parcel.writeInt(if (state == null) 0 else 1)
        state?.writeToParcel(parcel, flags)
        parcel.writeString(zipCode)
        parcel.writeString(phone)
        parcel.writeString(recipientName)
        country.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingAddress> {
            override fun createFromParcel(parcel: Parcel) = BillingAddress(
                street = parcel.readString(),
                extendedStreet = parcel.readString(),
                city = parcel.readString(),
                state = if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel),
                zipCode = parcel.readString(),
                phone = parcel.readString(),
                recipientName = parcel.readString(),
                country = Country.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<BillingAddress?> = arrayOfNulls(size)
        }
    }
}
