/*
 * Carries aggregate inventory totals as a parcelable value, using the same money-and-count layout
 * as InventoryBrand minus the brand. Writing and reading follow one fixed order: two Money values,
 * then two ints.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class InventoryStats(
    val itemsPrice: Money,
    val itemsPriceAverage: Money,
    val itemsCount: Int,
    val listingsCount: Int,
) : Parcelable {
    /**
     * The two Money values are read through Money.CREATOR in turn, so the first becomes itemsPrice
     * and the second itemsPriceAverage.
     */
    private constructor(parcel: Parcel) : this(
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        itemsPrice.writeToParcel(out, flags)
        itemsPriceAverage.writeToParcel(out, flags)
        // The counts are written after the money objects. Reordering them here without changing
        // the constructor would assign each count to the wrong field.
        writeInt(itemsCount)
        writeInt(listingsCount)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InventoryStats> {
        override fun createFromParcel(parcel: Parcel) =
            InventoryStats(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InventoryStats?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryStats> = Creator()
    }
}
