/*
 * Bundles keyed address details, two permission flags and an optional promo banner, and parcels
 * them by hand. The map goes out as a count followed by key and value pairs, the flags as 0 or 1
 * ints, and the banner after a 0 or 1 presence marker; createFromParcel reads that same sequence
 * in the same order.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.presentation.banner.PromoBanner
import java.util.LinkedHashMap

data class AddressPresentation(
        val addresses: Map<String, AddressPresentationDetails>,
        val canSetDefaultShipping: Boolean,
        val canDeleteAddress: Boolean,
        val promoBanner: PromoBanner? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addresses.size)
        // Entries are written in the map's iteration order; for two entries the parcel holds 2,
        // key1, details1, key2, details2.
        addresses.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        dest.writeInt(if (canSetDefaultShipping) 1 else 0)
        dest.writeInt(if (canDeleteAddress) 1 else 0)
        if (promoBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promoBanner.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressPresentation> {
        override fun createFromParcel(parcel: Parcel): AddressPresentation {
            val addressesSize = parcel.readInt()
            // LinkedHashMap keeps the read order, so entries iterate in the order they were
            // written.
            val addresses = LinkedHashMap<String, AddressPresentationDetails>(addressesSize).apply {
                repeat(addressesSize) {
                    this[parcel.readString()!!] = AddressPresentationDetails.CREATOR.createFromParcel(parcel)
                }
            }
            val canSetDefaultShipping = parcel.readInt() != 0
            val canDeleteAddress = parcel.readInt() != 0
            val promoBanner = if (parcel.readInt() == 0) null else PromoBanner.CREATOR.createFromParcel(parcel)
            return AddressPresentation(addresses, canSetDefaultShipping, canDeleteAddress, promoBanner)
        }

        override fun newArray(size: Int): Array<AddressPresentation?> {
            return arrayOfNulls(size)
        }
    }
}
