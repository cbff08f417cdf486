/*
 * Holds one brand's inventory figures, its total and average price and its item and listing
 * counts, as a parcelable value. The nested brand and money values write themselves inline through
 * their own writeToParcel. The private constructor reads them back through their CREATORs, so both
 * sides must keep the same five-step order.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import kotlinx.parcelize.parcelableCreator

data class InventoryBrand(
    val brandObject: ListingBrand,
    val itemsPrice: Money,
    val itemsPriceAverage: Money,
    val itemsCount: Int,
    val listingsCount: Int,
) : Parcelable {
    /**
     * Reads brand, total price, average price, item count, then listing count. Both Money reads
     * share one layout, so swapping them would quietly swap the two prices.
     */
    private constructor(parcel: Parcel) : this(
        ListingBrand.CREATOR.createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        brandObject.writeToParcel(out, flags)
        itemsPrice.writeToParcel(out, flags)
        itemsPriceAverage.writeToParcel(out, flags)
        // The two ints follow the nested objects, matching the constructor's last two readInt
        // calls.
        writeInt(itemsCount)
        writeInt(listingsCount)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InventoryBrand> {
        override fun createFromParcel(parcel: Parcel) =
            InventoryBrand(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InventoryBrand?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryBrand> = Creator()
    }
}
