/*
 * DomainMeta carries the date attached to a list of domains and parcels it as one Serializable
 * ZonedDateTime, which CREATOR reads back with a cast.
 */
package com.dravador.models.domains

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class DomainMeta(
    val date: ZonedDateTime,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainMeta> = object : Parcelable.Creator<DomainMeta> {
            override fun createFromParcel(parcel: Parcel) = DomainMeta(parcel.readSerializable() as ZonedDateTime)

            override fun newArray(size: Int): Array<DomainMeta?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only value written, so readers consume exactly one Serializable.
        out.writeSerializable(date)
    }
}
