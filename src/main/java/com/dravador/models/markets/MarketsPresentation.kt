/*
 * Parcels a list of presentation groups as a length prefix followed by each group. The list is
 * rebuilt by reading that many groups back in the same order.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketsPresentation(
    val groups: List<ExperiencePresentationGroup>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketsPresentation> {
            override fun createFromParcel(parcel: Parcel): MarketsPresentation {
                // An empty list writes only the length 0, so the loop never runs and an empty
                // MarketsPresentation comes back.
                val dataSize = parcel.readInt()
                val list = mutableListOf<ExperiencePresentationGroup>()
                for (i in 0 until dataSize) {
                    // Each group's creator must read exactly what its writeToParcel wrote, or
                    // every later read shifts.
                    val market = ExperiencePresentationGroup.CREATOR.createFromParcel(parcel)
                    list.add(market)
                }
                return MarketsPresentation(list)
            }

            override fun newArray(size: Int): Array<MarketsPresentation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            val list = this@MarketsPresentation.groups
            writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
