/*
 * Holds eight optional address label strings and parcels them as plain nullable strings in a fixed
 * order, name through phone.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.OpenForTest

@OpenForTest
data class AddressLabels(
    val name: String?, val street1: String?,
    val street2: String?, val city: String?, val state: String?,
    val zip: String?, val country: String?, val phone: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed, because writeString and readString carry null themselves.
        parcel.writeString(name)
        parcel.writeString(street1)
        parcel.writeString(street2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressLabels> {
        override fun createFromParcel(parcel: Parcel): AddressLabels {
            // Reads must follow the write order exactly; since every field is a string, swapping
            // two would move a label to the wrong field without error.
            return AddressLabels(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressLabels?> {
            return arrayOfNulls(size)
        }
    }
}
