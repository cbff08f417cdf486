/*
 * How an order's checkout treats the shipping address: whether the buyer may edit it (null when
 * the server does not say, which counts as editable).
 * Parcelled by hand, as OrderPresentation reads it through CREATOR.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable

data class ShippingAddressPresentation(val canEdit: Boolean?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(canEdit)
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddressPresentation> {
        override fun createFromParcel(parcel: Parcel) =
            ShippingAddressPresentation(canEdit = parcel.readValue(Boolean::class.java.classLoader) as Boolean?)

        override fun newArray(size: Int): Array<ShippingAddressPresentation?> = arrayOfNulls(size)
    }
}
