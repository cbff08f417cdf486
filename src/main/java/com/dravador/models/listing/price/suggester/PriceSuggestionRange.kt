/*
 * Parcels a minimum and a maximum Money back to back, with no count or markers, so the writer and
 * reader depend only on order.
 */
package com.dravador.models.listing.price.suggester

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class PriceSuggestionRange(
    val min: Money,
    val max: Money
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // min is written before max, and Creator's first Money.CREATOR call yields min because
            // constructor arguments evaluate left to right. Swapping the order on either side
            // would silently exchange the bounds.
            min.writeToParcel(out, flags)
            max.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PriceSuggestionRange> {
        override fun createFromParcel(parcel: Parcel): PriceSuggestionRange {
            return PriceSuggestionRange(
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PriceSuggestionRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSuggestionRange> = Creator()
    }

}
