/*
 * Holds one timestamp and parcels it through Java serialization; the reader casts the result back
 * to ZonedDateTime, the only type the non-null date field can hold.
 */
package com.dravador.models.catalog

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class CatalogDisplayMeta(val date: ZonedDateTime): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
    }

    companion object CREATOR : Parcelable.Creator<CatalogDisplayMeta> {
        override fun createFromParcel(parcel: Parcel): CatalogDisplayMeta = CatalogDisplayMeta(
            parcel.readSerializable() as ZonedDateTime
        )

        override fun newArray(size: Int): Array<CatalogDisplayMeta?> = arrayOfNulls(size)
    }
}
