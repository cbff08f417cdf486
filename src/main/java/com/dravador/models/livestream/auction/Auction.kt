/*
 * Holds an auction's identifiers, base price and time stamps, and writes them into an Android
 * Parcel one field at a time, then rebuilds them in the same sequence. The parcel carries no field
 * names, so the write order in writeToParcel must match the argument order in createFromParcel
 * exactly.
 */
package com.dravador.models.livestream.auction

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class Auction(
    val id: String,
    val objectId: String,
    val type: String,
    val showId: String,
    val creatorId: String,
    val sellerId: String,
    val basePriceAmount: Money,
    val startAt: ZonedDateTime,
    val endAt: ZonedDateTime,
    val durationSeconds: String,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(objectId)
        parcel.writeString(type)
        parcel.writeString(showId)
        parcel.writeString(creatorId)
        parcel.writeString(sellerId)
        // Money writes its own fields inline here, so Money.CREATOR must read them back at this
        // same position.
        basePriceAmount.writeToParcel(parcel, flags)
        // The four time stamps travel as Java-serialized objects and are cast back to
        // ZonedDateTime on read.
        parcel.writeSerializable(startAt)
        parcel.writeSerializable(endAt)
        parcel.writeString(durationSeconds)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Auction> {
        override fun createFromParcel(parcel: Parcel): Auction {
            // Each string is asserted non-null with !!, so a parcel holding a null string throws
            // instead of producing an Auction.
            return Auction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<Auction?> {
            return arrayOfNulls(size)
        }
    }
}
