/*
 * Bundles a list of sale summaries with their OrdersMeta and parcels them as Data followed by
 * meta, and the Creator reads them back in that order. Data writes its list as a count followed by
 * each SaleSummary, so the reader can preallocate the list and loop that many times.
 */
package com.dravador.models.my.orders

import android.os.Parcel
import android.os.Parcelable

data class SaleOrders(val data: Data, val meta: OrdersMeta) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
        meta.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<SaleOrders> {
        override fun createFromParcel(parcel: Parcel): SaleOrders =
            SaleOrders(Data.CREATOR.createFromParcel(parcel), OrdersMeta.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SaleOrders?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleOrders> = Creator()
    }

    data class Data(val salesSummaries: List<SaleSummary>) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count must come first: for two summaries the parcel holds 2 and then both
            // entries, and the reader loops exactly twice. An empty list writes just 0.
            out.writeInt(salesSummaries.size)
            salesSummaries.forEach {
                it.writeToParcel(out, flags)
            }
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val size = parcel.readInt()
                // Capacity comes from the stored count, so the list is filled without resizing.
                val salesSummaries = ArrayList<SaleSummary>(size)
                for (i in 0 until size) {
                    salesSummaries.add(SaleSummary.CREATOR.createFromParcel(parcel))
                }
                return Data(salesSummaries)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }
}
