/*
 * Pairs optional address data with its presentation and parcels them in this order: a presence
 * int, the data if present, then the presentation, which is always written.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable

data class MyAddressContainer (
        val data: MyAddressData?,
        val presentation: AddressPresentation
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyAddressContainer> = Creator()
    }

    class Creator : Parcelable.Creator<MyAddressContainer> {
        override fun createFromParcel(parcel: Parcel): MyAddressContainer {
            // data is preceded by a presence flag
            return MyAddressContainer(
                if (parcel.readInt() == 0) null else MyAddressData.CREATOR.createFromParcel(parcel),
                AddressPresentation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyAddressContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
       out.let { source ->
           if (data == null) {
                // Writing 0 with nothing after it lets createFromParcel give null data and go
                // straight on to the presentation.
                source.writeInt(0)
           } else {
               source.writeInt(1)
               data.writeToParcel(source, flags)
           }
           presentation.writeToParcel(source, flags)
       }
    }
}
