/*
 * Describes one price range, with optional lower and upper amounts and a required display name,
 * for JSON through Moshi and for Parcelable transfer. FiltersPayload parcels a list of these.
 */
package com.dravador.network.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
class PriceSuggestionRangePayload(
    @Json(name = "min")
    val min: MoneyPayload?,
    @Json(name = "max")
    val max: MoneyPayload?,
    @Json(name = "display_name")
    val displayName: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PriceSuggestionRangePayload> {
        override fun createFromParcel(parcel: Parcel): PriceSuggestionRangePayload {
            // Arguments are evaluated in order, so the first flag and amount belong to min and the
            // second to max, matching writeToParcel.
            return PriceSuggestionRangePayload(
                if (parcel.readInt() == 0) null else MoneyPayload.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MoneyPayload.CREATOR.createFromParcel(parcel),
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<PriceSuggestionRangePayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks a missing bound, and 1 is followed by the MoneyPayload's own fields. A
        // range with only max therefore writes 0, 1, then max's value and currency.
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            min.writeToParcel(parcel, flags)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            max.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayName)
    }
}
