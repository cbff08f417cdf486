/*
 * Carries a complete postal address between Android components by implementing Parcelable by hand.
 * writeToParcel emits the fields in a fixed order and CREATOR reads them back in exactly that
 * order, so both sides must change together. Name, street, city, state and zip are read with
 * non-null assertions, so a parcel holding null for any of them throws instead of rebuilding.
 * State goes through writeParcelable, which records its class, while Country writes its own fields
 * inline.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

data class Address(override val id: String?,
                   override val name: String,
                   override val street: String,
                   override val street2: String?,
                   override val city: String,
                   override val state: State,
                   override val zip: String,
                   override val phone: String?,
                   override val type: String?,
                   override val country: Country) : Parcelable, IAddress {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(street)
        dest.writeString(street2)
        dest.writeString(city)
        dest.writeParcelable(state, flags)
        dest.writeString(zip)
        dest.writeString(phone)
        dest.writeString(type)
        // Country gets no null marker, so createFromParcel calls Country's creator unconditionally
        // as the last read.
        country.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel) = Address(
                    id = parcel.readString(),
                    name = parcel.readString()!!,
                    street = parcel.readString()!!,
                    street2 = parcel.readString(),
                    city = parcel.readString()!!,
                    state = parcel.readParcelable(Address::class.java.classLoader)!!,
                    zip = parcel.readString()!!,
                    phone = parcel.readString(),
                    type = parcel.readString(),
                    country = Country.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }
}
