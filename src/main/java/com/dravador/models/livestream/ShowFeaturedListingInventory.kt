/*
 * Whether the listing featured in a live show is still available (its inventory status), and how
 * many are left.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.inventory.InventoryStatus

data class ShowFeaturedListingInventory(
    val status: InventoryStatus,
    val availableQuantity: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowFeaturedListingInventory> {
        override fun createFromParcel(parcel: Parcel) = ShowFeaturedListingInventory(
            InventoryStatus.valueOf(parcel.readString()!!),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ShowFeaturedListingInventory?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeInt(availableQuantity)
    }

    override fun describeContents(): Int = 0
}
