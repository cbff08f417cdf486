/*
 * Parcels a single ZonedDateTime through Java serialization, so the timestamp keeps its zone
 * across the round trip.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class MarketsMeta(
    val date: ZonedDateTime,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketsMeta> {
            override fun createFromParcel(parcel: Parcel): MarketsMeta {
                return MarketsMeta(
                    parcel.readSerializable() as ZonedDateTime
                )
            }

            override fun newArray(size: Int): Array<MarketsMeta?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(this@MarketsMeta.date)
        }
    }
}
