/*
 * Holds a page of show details plus optional paging meta, and writes it to a parcel. The layout is
 * a count, each ShowDetails in turn, then a presence flag, with ShowsMeta following only when
 * present. The Creator mirrors that order, so the two methods must change together.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class Shows(
    val shows: List<ShowDetails>,
    val more: ShowsMeta?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shows.size)
        shows.forEach { it.writeToParcel(parcel, flags) }
        if (more == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            more.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<Shows> {
        override fun createFromParcel(parcel: Parcel) : Shows {
            val dataSize = parcel.readInt()
            val data = mutableListOf<ShowDetails>()
            // Loops dataSize times, so a count of 0 gives an empty list and no ShowDetails reads.
            for (i in 0 until dataSize) {
                data.add(ShowDetails.CREATOR.createFromParcel(parcel))
            }
            // A 0 flag leaves more null without reading further. Otherwise the next bytes are read
            // as a ShowsMeta.
            val meta = if (parcel.readInt() == 0) null else ShowsMeta.CREATOR.createFromParcel(parcel)
            return Shows(data, meta)
        }

        override fun newArray(size: Int): Array<Shows?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shows> = Creator()
    }
}
