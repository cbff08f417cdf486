/*
 * Carries an optional status for each of eight address fields, name through phone, and round-trips
 * them through a Parcel. Writing and reading walk the fields in the same fixed order. Each creator
 * argument consumes a flag and, only when that flag is nonzero, the string after it. Adding or
 * reordering a field therefore means changing both sides at the same position.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable

data class AddressFields(
    val name: AddressFieldStatus?, val street1: AddressFieldStatus?,
    val street2: AddressFieldStatus?, val city: AddressFieldStatus?, val state: AddressFieldStatus?,
    val zip: AddressFieldStatus?, val country: AddressFieldStatus?, val phone: AddressFieldStatus?
) : Parcelable {
    // Each field is written as a presence flag followed by the enum name when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (name == null) {
                // A 0 flag alone marks null; no string follows, so the reader must not read one.
                writeInt(0)
            } else {
                writeInt(1)
                // Only the enum constant's name is stored, so reading depends on
                // AddressFieldStatus.valueOf finding a constant with exactly that name.
                writeString(name.name)
            }
            if (street1 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(street1.name)
            }
            if (street2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(street2.name)
            }
            if (city == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(city.name)
            }
            if (state == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(state.name)
            }
            if (zip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(zip.name)
            }
            if (country == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(country.name)
            }
            if (phone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(phone.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressFields> {
        override fun createFromParcel(parcel: Parcel): AddressFields {
            // Kotlin evaluates arguments left to right, so each line reads one flag and possibly
            // one string in turn. For example, if only street1 were set, the parcel holds 0, then
            // 1 and its name, then six 0s. That yields null, the status and six nulls.
            return AddressFields(
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AddressFieldStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AddressFields?> {
            return arrayOfNulls(size)
        }
    }
}
