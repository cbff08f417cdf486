/*
 * Bundles a list of SalesInsights with optional Meta for parceling. It writes the list size, then
 * each insight, then a presence flag and the Meta if present. CREATOR reads the parts back in that
 * order.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.closetmetrics.inventory.Meta

data class SalesInsightsContainer (
    val data: List<SalesInsights>,
    val meta: Meta?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size lets the reader loop the right number of times, since the insights are written
        // back to back with nothing between them.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SalesInsightsContainer> {
        override fun createFromParcel(parcel: Parcel): SalesInsightsContainer {
            val size = parcel.readInt()
            val listOfSizeItems = arrayListOf<SalesInsights>()
            for (i in 0 until size) {
                val item = SalesInsights.CREATOR.createFromParcel(parcel)
                listOfSizeItems.add(item)
            }
            // Meta comes after the whole list, so its flag can be read only once every insight has
            // been consumed.
            val meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
            return SalesInsightsContainer(listOfSizeItems, meta)
        }

        override fun newArray(size: Int): Array<SalesInsightsContainer?> {
            return arrayOfNulls(size)
        }
    }
}
