/*
 * Holds an address in which every field except country may be null, and parcels it by hand.
 * writeToParcel and CREATOR walk the fields in the same fixed order, so a change to one needs the
 * same change in the other. Null strings and a null state round-trip, because the reads here carry
 * no non-null assertions.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

data class AddressPayload(
        override val id: String?,
        override val name: String?,
        override val street: String?,
        override val street2: String?,
        override val city: String?,
        override val state: State?,
        override val zip: String?,
        override val phone: String?,
        override val type: String?,
        override val country: Country
) : Parcelable, IAddress {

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
        // Country is the only required field; it is written inline with no presence marker, so
        // CREATOR always reads it last through Country's creator.
        country.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressPayload> {
            override fun createFromParcel(parcel: Parcel) = AddressPayload(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    street = parcel.readString(),
                    street2 = parcel.readString(),
                    city = parcel.readString(),
                    state = parcel.readParcelable(AddressPayload::class.java.classLoader),
                    zip = parcel.readString(),
                    phone = parcel.readString(),
                    type = parcel.readString(),
                    country = Country.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AddressPayload>(size)
        }
    }
}
