/*
 * Parcels a list of markets together with its presentation and meta. The writer emits the market
 * count, each market, then the presentation, then the meta. The creator reads that same sequence,
 * handing each part to that type's creator, so both methods must change together.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketsContainer(
    val data: List<Market>,
    val presentation: MarketsPresentation,
    val meta: MarketsMeta
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketsContainer> {
            override fun createFromParcel(parcel: Parcel): MarketsContainer {
                val dataSize = parcel.readInt()
                val list = mutableListOf<Market>()
                for (i in 0 until dataSize) {
                    val market = Market.CREATOR.createFromParcel(parcel)
                    list.add(market)
                }
                // Presentation is read before meta because writeToParcel writes them in that
                // order; swapping either side corrupts both reads.
                return MarketsContainer(
                    list,
                    MarketsPresentation.CREATOR.createFromParcel(parcel),
                    MarketsMeta.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MarketsContainer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            val list = this@MarketsContainer.data
            writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
            this@MarketsContainer.presentation.writeToParcel(parcel, flags)
            this@MarketsContainer.meta.writeToParcel(parcel, flags)
        }
    }
}
