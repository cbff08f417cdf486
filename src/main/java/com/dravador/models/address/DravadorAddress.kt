/*
 * Moves an address record through an Android Parcel, writing each field in a fixed order that
 * CREATOR reads back in the same order. Strings use writeString, the state uses the generic
 * parcelable path, the country sits behind a presence flag, and canEdit travels as an int. Adding
 * or reordering a field means changing writer and reader together, or every later read shifts onto
 * the wrong bytes.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

data class DravadorAddress(
    val id: String? = null,
    val name: String? = null,
    val street: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: State? = null,
    val zip: String? = null,
    val phone: String? = null,
    val type: String? = null,
    val country: Country? = null,
    val canEdit: Boolean = true
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(street)
            writeString(street2)
            writeString(city)
            writeParcelable(state, flags)
            writeString(zip)
            writeString(phone)
            writeString(type)

            // The country is written through its own writeToParcel, with no generic header, so a 0
            // or 1 flag marks null; createFromParcel reads the same flag before calling
            // Country.CREATOR.
            if (country == null) {
                writeInt(0)
            } else {
                writeInt(1)
                country.writeToParcel(parcel, flags)
            }
            // The boolean travels as an int: true writes 1, and the reader treats any nonzero
            // value as true.
            writeInt(if (canEdit) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DravadorAddress> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            DravadorAddress(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readParcelable(DravadorAddress::class.java.classLoader),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
                readInt() != 0
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<DravadorAddress>(size)
    }
}
