/*
 * Wraps a required PriceSuggestionRange and parcels it entirely through the range's own write
 * method and Creator, adding no marker of its own.
 */
package com.dravador.models.listing.price.suggester

import android.os.Parcel
import android.os.Parcelable

data class PriceSuggestionMeta(
    val priceRange: PriceSuggestionRange
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // Nothing is written before the range, so this parcel layout is the same as a bare
            // PriceSuggestionRange: two Money values in a row.
            priceRange.writeToParcel(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PriceSuggestionMeta> {
        override fun createFromParcel(parcel: Parcel): PriceSuggestionMeta {
            return PriceSuggestionMeta(
                PriceSuggestionRange.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PriceSuggestionMeta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSuggestionMeta> = Creator()
    }

}
