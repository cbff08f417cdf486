/*
 * Holds one inventory snapshot (a creation time, the total and average item price, and the item
 * and listing counts) and moves it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Fields are written and read in one fixed order
 * with no tags, so changing the order on only one side misreads every value after it.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class InventorySummary (
    val createdAt: ZonedDateTime,
    val itemsPrice: Money,
    val itemsPriceAverage: Money,
    val itemsCount: Int,
    val listingsCount: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The time goes through Java serialization, and the reader casts it back to ZonedDateTime.
        parcel.writeSerializable(createdAt)
        itemsPrice.writeToParcel(parcel, flags)
        itemsPriceAverage.writeToParcel(parcel, flags)
        parcel.writeInt(itemsCount)
        parcel.writeInt(listingsCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InventorySummary> {
        override fun createFromParcel(parcel: Parcel): InventorySummary {
            // The two Money values are read in the order they were written: the total price first,
            // then the average.
            return InventorySummary(
                parcel.readSerializable() as ZonedDateTime,
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InventorySummary?> = arrayOfNulls(size)

    }

}
