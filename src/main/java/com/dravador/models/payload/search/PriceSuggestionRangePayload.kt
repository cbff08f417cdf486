/*
 * One price range of a search filter: its lower and upper amount (either may be open) and the
 * label it shows under.
 */
package com.dravador.models.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

/**
 * Parcels by hand: each amount goes as an int flag, 0 for null and 1 for present, followed by the
 * Money's own fields when present, and then the label.
 */
data class PriceSuggestionRangePayload(
    val min: Money?,
    val max: Money?,
    val displayName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, with min null and max set, the parcel holds 0, then 1, then max's fields,
        // then the label.
        if (min == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            min.writeToParcel(parcel, flags)
        }
        if (max == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            max.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<PriceSuggestionRangePayload> {
        /**
         * Reads follow the same order as writeToParcel; a null string read for displayName throws
         * at the !!.
         */
        override fun createFromParcel(parcel: Parcel) = PriceSuggestionRangePayload(
            min = if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            max = if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
            displayName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PriceSuggestionRangePayload?> = arrayOfNulls(size)
    }
}
