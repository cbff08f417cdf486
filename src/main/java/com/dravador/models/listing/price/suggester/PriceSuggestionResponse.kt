/*
 * Parcels a list of listing summaries plus an optional meta block, with a length prefix for the
 * list and a presence marker for the meta. Creator rebuilds exactly that many summaries before it
 * reads the marker.
 */
package com.dravador.models.listing.price.suggester

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.summary.ListingSummary

data class PriceSuggestionResponse(
    val data: List<ListingSummary>,
    val meta: PriceSuggestionMeta?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            data.let {
                // With three summaries the layout is 3, then the three encoded summaries, then
                // either 1 followed by the meta or 0 when meta is null.
                writeInt(it.size)
                it.map { listingSummary -> listingSummary.writeToParcel(out, flags) }
            }
            meta?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PriceSuggestionResponse> {
        override fun createFromParcel(parcel: Parcel): PriceSuggestionResponse {
            // The size is read outside the constructor call because it both presizes the ArrayList
            // and bounds the loop.
            val size = parcel.readInt()
            return PriceSuggestionResponse(
                ArrayList<ListingSummary>(size).also {
                    for (index in 0 until size) {
                        it.add(ListingSummary.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else PriceSuggestionMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PriceSuggestionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSuggestionResponse> = Creator()
    }


}
