/*
 * The result of validating an address form: one error per field (null where the field is fine),
 * kept together so the checkout's address step can carry and restore it. Parcels by hand, fields
 * in constructor order, each behind a presence flag; a text error is its string resource and its
 * format arguments.
 */
package com.dravador.address.form

import android.os.Parcel
import android.os.Parcelable
import com.dravador.core.string.StringResArgs

data class AddressError(
    val name: StringResArgs?,
    val phone: StringResArgs?,
    val street: StringResArgs?,
    val street2: StringResArgs?,
    val city: StringResArgs?,
    val state: StringResArgs?,
    val zip: StringResArgs?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeText(parcel, name)
        writeText(parcel, phone)
        writeText(parcel, street)
        writeText(parcel, street2)
        writeText(parcel, city)
        writeText(parcel, state)
        writeText(parcel, zip)
    }

    private fun writeText(parcel: Parcel, error: StringResArgs?) {
        parcel.writeInt(if (error == null) 0 else 1)
        if (error != null) {
            parcel.writeInt(error.res)
            parcel.writeArray(error.args)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressError> {
            override fun createFromParcel(parcel: Parcel): AddressError {
                return AddressError(
                    name = readText(parcel),
                    phone = readText(parcel),
                    street = readText(parcel),
                    street2 = readText(parcel),
                    city = readText(parcel),
                    state = readText(parcel),
                    zip = readText(parcel)
                )
            }

            override fun newArray(size: Int): Array<AddressError?> = arrayOfNulls(size)
        }

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun readText(parcel: Parcel): StringResArgs? =
            if (parcel.readInt() == 0) null
            else StringResArgs(
                parcel.readInt(),
                parcel.readArray(AddressError::class.java.classLoader) as Array<Any>
            )
    }
}

/**
 * The messages of the fields in error, in form order, and beside them the key each one is tracked
 * under (the keys the address form's alert reports).
 */
fun AddressError.toUi(): Pair<List<StringResArgs>, List<String>> = listOfNotNull(
    name?.let { it to "name" },
    phone?.let { it to "phone" },
    street?.let { it to "street" },
    street2?.let { it to "street2" },
    city?.let { it to "city" },
    state?.let { it to "state" },
    zip?.let { it to "zip" }
).unzip()
