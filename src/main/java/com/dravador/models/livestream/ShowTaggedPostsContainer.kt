/*
 * Holds a page of closet listing summaries tagged to a show, with optional meta, and writes it to
 * a parcel. The listings go as a count followed by each item's own parcel form. Then comes a 0/1
 * presence flag, with the meta written after it only when the flag is 1. The Creator reads
 * everything back in the same order using each type's CREATOR.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.closet.ClosetListingSummary
import com.dravador.models.listing.containter.MetaContainer

data class ShowTaggedPostsContainer(
    val data: List<ClosetListingSummary>,
    val meta: MetaContainer?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<ShowTaggedPostsContainer> {
        override fun createFromParcel(parcel: Parcel): ShowTaggedPostsContainer {
            val dataSize = parcel.readInt()
            val data = mutableListOf<ClosetListingSummary>()
            // Each summary consumes only its own bytes, so items must be read one after another. A
            // count of zero yields an empty list.
            for (i in 0 until dataSize) {
                data.add(ClosetListingSummary.CREATOR.createFromParcel(parcel))
            }
            // Flag 0 means meta was null and nothing follows. Otherwise a MetaContainer parcel
            // comes next.
            val meta = if (parcel.readInt() == 0) null else MetaContainer.CREATOR.createFromParcel(parcel)
            return ShowTaggedPostsContainer(data, meta)
        }

        override fun newArray(size: Int): Array<ShowTaggedPostsContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowTaggedPostsContainer> = Creator()
    }
}
