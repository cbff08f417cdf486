/*
 * Holds the start and end times of a sold-date range and parcels both as Java-serialized
 * ZonedDateTime values, start first.
 */
package com.dravador.models.my.orders

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

data class SoldDatePayload (
    val start: ZonedDateTime,
    val end: ZonedDateTime
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoldDatePayload> {
        /**
         * Reads the values back in write order and casts each one, so an entry that is not a
         * ZonedDateTime makes the cast fail.
         */
        override fun createFromParcel(parcel: Parcel): SoldDatePayload {
            return SoldDatePayload(
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
            )
        }

        override fun newArray(size: Int): Array<SoldDatePayload?> {
            return arrayOfNulls(size)
        }
    }
}
