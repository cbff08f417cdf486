/*
 * A country the app ships to or bills in: its code and names, phone prefix, states, and the
 * labels and field rules of its address and card forms. Parcels by hand in constructor order;
 * the optional billing and card parts carry a presence flag.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.OpenForTest

@OpenForTest
data class Country(
    val countryCode: String,
    val displayName: String,
    val imageUrlSmall: String,
    val imageUrlLarge: String,
    val phoneCountryCode: String,
    val states: List<State>,
    val addressLabels: AddressLabels,
    val billingAddressLabels: AddressLabels?,
    val billingAddressFields: AddressFields?,
    val shippingAddressFields: AddressFields,
    val paymentCcLabels: PaymentCcLabels?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(displayName)
        parcel.writeString(imageUrlSmall)
        parcel.writeString(imageUrlLarge)
        parcel.writeString(phoneCountryCode)
        // The count goes first so that createFromParcel knows how many State entries to read back.
        // With no states, only the 0 is written.
        parcel.writeInt(states.size)
        states.forEach { it.writeToParcel(parcel, flags) }
        addressLabels.writeToParcel(parcel, flags)
        // Each optional part is written as a flag int and then, only when present, its body. For
        // example, a null billingAddressLabels writes just 0, while a present one writes 1
        // followed by its own fields.
        writeOptional(parcel, billingAddressLabels, flags)
        writeOptional(parcel, billingAddressFields, flags)
        shippingAddressFields.writeToParcel(parcel, flags)
        writeOptional(parcel, paymentCcLabels, flags)
    }

    /**
     * Pairs with readOptional in the companion, where any non-zero flag means a body follows. The
     * write side and the read side must keep the same field order.
     */
    private fun writeOptional(parcel: Parcel, value: Parcelable?, flags: Int) {
        parcel.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            // Reads the fields in exactly the order writeToParcel wrote them, so moving a field on
            // either side shifts every later read. The five leading strings use !!, so a null in
            // any of them throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = Country(
                countryCode = parcel.readString()!!,
                displayName = parcel.readString()!!,
                imageUrlSmall = parcel.readString()!!,
                imageUrlLarge = parcel.readString()!!,
                phoneCountryCode = parcel.readString()!!,
                states = List(parcel.readInt()) { State.CREATOR.createFromParcel(parcel) },
                addressLabels = AddressLabels.CREATOR.createFromParcel(parcel),
                billingAddressLabels = readOptional(parcel, AddressLabels.CREATOR),
                billingAddressFields = readOptional(parcel, AddressFields.CREATOR),
                shippingAddressFields = AddressFields.CREATOR.createFromParcel(parcel),
                paymentCcLabels = readOptional(parcel, PaymentCcLabels.CREATOR)
            )

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }

        /**
         * When the flag is 0, only the flag is read and null is returned, leaving the parcel at
         * the next field.
         */
        private fun <T> readOptional(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }
}
