/*
 * Wraps a list of SalesOrders so the whole list can travel in one Parcel, written as a count
 * followed by each entry in list order.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable

data class SalesOrdersContainer(
    val data: List<SalesOrders>
) : Parcelable {
    /**
     * Reads the leading count, then exactly that many SalesOrders, so the parcel must come from
     * writeToParcel; a zero count gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { dataSize ->
            ArrayList<SalesOrders>(dataSize).apply {
                var counter = 0
                while (counter < dataSize) {
                    add(SalesOrders.CREATOR.createFromParcel(parcel))
                    counter++
                }
            }
        }
    )

    /**
     * The size goes first so the reader knows how many entries follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesOrdersContainer> {
        override fun createFromParcel(parcel: Parcel): SalesOrdersContainer {
            return SalesOrdersContainer(parcel)
        }

        override fun newArray(size: Int): Array<SalesOrdersContainer?> {
            return arrayOfNulls(size)
        }
    }
}
