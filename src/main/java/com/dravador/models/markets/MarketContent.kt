/*
 * Flattens a typed, counted list of market content containers into an Android Parcel and rebuilds
 * it. The parcel holds the type, then count, then the list length, then each container. The
 * creator reads them back in exactly that order, and each container's creator must consume only
 * its own bytes before the next one starts.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketContent(
    val type: String,
    val count: Int,
    val data: List<MarketContentContainer>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MarketContent> {
        override fun createFromParcel(parcel: Parcel): MarketContent {
            val type = parcel.readString()!!
            val count = parcel.readInt()
            // This list length is written separately from count, and nothing here ties the two
            // values together.
            val size = parcel.readInt()
            val list: MutableList<MarketContentContainer> = arrayListOf()
            for (i in 0 until size) {
                MarketContentContainer.CREATOR.createFromParcel(parcel).also { list.add(it) }
            }
            return MarketContent(type, count, list)
        }

        override fun newArray(size: Int): Array<MarketContent?> {
            return Array(size) { null }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeInt(count)
            with(data) {
                writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
    }
}
