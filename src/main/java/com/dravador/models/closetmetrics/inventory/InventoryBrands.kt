/*
 * Wraps a list of InventoryBrand entries for parceling. The list is written as its size followed
 * by each entry, and it is rebuilt by reading that count and then that many entries.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable

data class InventoryBrands(
    val data: List<InventoryBrand>,
) : Parcelable {
    /**
     * List(n) runs the initializer n times in index order, so entries return in the order written.
     * A count of 0 yields an empty list.
     */
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) {
            InventoryBrand.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The size goes first because the reader has no other way to know where the list ends.
        writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InventoryBrands> {
        override fun createFromParcel(parcel: Parcel) =
            InventoryBrands(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InventoryBrands?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryBrands> = Creator()
    }
}
