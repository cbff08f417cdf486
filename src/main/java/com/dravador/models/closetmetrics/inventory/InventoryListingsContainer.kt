/*
 * Bundles a list of ListingInsights with its Meta for parceling. The list is written as a count
 * followed by each entry, and Meta comes after it. The reader must therefore consume exactly count
 * entries before handing the following bytes to Meta.CREATOR.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable

data class InventoryListingsContainer(
    val data: List<ListingInsights>,
    val meta: Meta,
) : Parcelable {
    /**
     * For two listings the parcel holds 2, listing, listing, meta. A wrong count would make Meta
     * start reading inside listing data.
     */
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) {
            ListingInsights.CREATOR.createFromParcel(parcel)
        },
        Meta.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
        // Written last so it lines up with the constructor's final read.
        meta.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InventoryListingsContainer> {
        override fun createFromParcel(parcel: Parcel) =
            InventoryListingsContainer(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InventoryListingsContainer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryListingsContainer> = Creator()
    }
}
