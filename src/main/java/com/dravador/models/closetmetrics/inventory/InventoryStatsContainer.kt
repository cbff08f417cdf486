/*
 * Wraps a list of InventoryStats for parceling as a length-prefixed sequence. writeToParcel emits
 * the size and then each entry, and the private constructor reads the size and builds exactly that
 * many entries in order.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable

data class InventoryStatsContainer(
    val data: List<InventoryStats>,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) {
            InventoryStats.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(data.size)
        // Each entry writes itself inline with no separator, so entries are told apart only by
        // reading them back in sequence.
        data.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InventoryStatsContainer> {
        override fun createFromParcel(parcel: Parcel) =
            InventoryStatsContainer(parcel)

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<InventoryStatsContainer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryStatsContainer> = Creator()
    }
}
