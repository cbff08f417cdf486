/*
 * Bundles a list of ListingSummary items with an ImageSearchMeta and parcels them as a count, each
 * item in turn, then the meta, which the Creator reads back in the same order.
 */
package com.dravador.models.search.image

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.summary.ListingSummary

data class ImageSearchResponse(val data: List<ListingSummary>, val meta: ImageSearchMeta):Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Creator reads this count to know where the items end and the meta begins.
        parcel.writeInt(this.data.size)
        for (listingSummary in this.data) {
            listingSummary.writeToParcel(parcel, flags)
        }
        this.meta.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<ImageSearchResponse> {
        override fun createFromParcel(parcel: Parcel): ImageSearchResponse {
            val size = parcel.readInt()
            // The list is sized to the count just read, and a count of 0 gives an empty list so
            // reading goes straight to the meta.
            val arrayList: MutableList<ListingSummary> = java.util.ArrayList<ListingSummary>(size)
            for (i in 0 until size) {
                arrayList.add(ListingSummary.CREATOR.createFromParcel(parcel))
            }
            return ImageSearchResponse(
                arrayList,
                ImageSearchMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ImageSearchResponse?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSearchResponse> = Creator()
    }
}
