/*
 * Wraps a list of inventory summaries, sums their listing counts, and parcels the list as a count
 * prefix followed by each summary in order.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable

data class InventorySummaryContainer (
    val data: List<InventorySummary>
) : Parcelable {
    /**
     * Adds listingsCount across every summary, so summaries with 3 and 5 listings give 8. An empty
     * list gives 0.
     */
    public fun getTotalListingsCount(): Int {
        var total = 0
        data.forEach{ item ->
            total += item.listingsCount
        }
        return total
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this count to know how many summaries follow, so it must be
        // written before them.
        parcel.writeInt(data.count())
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InventorySummaryContainer> {
        override fun createFromParcel(parcel: Parcel): InventorySummaryContainer {
            val itemCount = parcel.readInt()
            val listings: MutableList<InventorySummary> = mutableListOf()
            repeat(itemCount) {
                // Each call consumes one summary's fields from the parcel, and the list is rebuilt
                // in the order it was written.
                listings.add(InventorySummary.createFromParcel(parcel))
            }
            return InventorySummaryContainer(listings)
        }

        override fun newArray(size: Int): Array<InventorySummaryContainer?> {
            return arrayOfNulls(size)
        }
    }
}
