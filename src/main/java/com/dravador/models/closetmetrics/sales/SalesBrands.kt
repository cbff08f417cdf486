/*
 * Wraps a list of SalesBrand and parcels it as a count followed by each brand's fields, which are
 * read back in the same order.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable

data class SalesBrands(
    val data: List<SalesBrand>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because entries carry no separator, and the reader uses it to know
        // how many brands to read; an empty list writes just 0 and reads back as an empty list.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SalesBrands> {
        override fun createFromParcel(parcel: Parcel): SalesBrands {
            val size = parcel.readInt()
            val listOfSizeItems = arrayListOf<SalesBrand>()
            for (i in 0 until size) {
                val item = SalesBrand.CREATOR.createFromParcel(parcel)
                listOfSizeItems.add(item)
            }
            return SalesBrands(listOfSizeItems)
        }

        override fun newArray(size: Int): Array<SalesBrands?> {
            return arrayOfNulls(size)
        }
    }
}
