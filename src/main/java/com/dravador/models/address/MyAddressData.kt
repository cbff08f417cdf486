/*
 * Holds a list of addresses plus the ids of the default shipping and return addresses. They are
 * parcelled as the list count, then each address in order, then the two ids.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable

data class MyAddressData(
    val addresses: List<Address>,
    val defaultShippingAddressId: String?,
    val defaultReturnAddressId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyAddressData> = Creator()
    }

    class Creator : Parcelable.Creator<MyAddressData> {
        override fun createFromParcel(parcel: Parcel): MyAddressData {
            return MyAddressData(
                MutableList<Address>(parcel.readInt()) {
                    Address.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyAddressData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {source ->
            source.writeInt(addresses.size)
            addresses.forEach {address ->
                address.writeToParcel(source, flags)
            }

            // Either id may be null. writeString and readString carry null themselves, so no
            // presence flag is needed.
            source.writeString(defaultShippingAddressId)
            source.writeString(defaultReturnAddressId)
        }
    }
}
