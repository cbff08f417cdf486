/*
 * Holds one like: an optional id and timestamp plus the creator's handle and id. It is parcelled
 * and read back in that order.
 */
package com.dravador.models.listing.social.like

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class Like(
        val id: String?,
        val createdAt: ZonedDateTime?,
        val creatorDisplayHandle: String,
        val creatorId: String
) :Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // writeSerializable accepts null, so a missing createdAt round-trips; the read side casts
        // to a nullable ZonedDateTime to match.
        out.writeSerializable(createdAt)
        out.writeString(creatorDisplayHandle)
        out.writeString(creatorId)
    }

    companion object CREATOR : Parcelable.Creator<Like> {
        override fun createFromParcel(parcel: Parcel): Like {
            // id and createdAt may come back null, but the two creator strings use !! and throw if
            // they are absent.
            return Like(
                    parcel.readString(),
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Like?> {
            return arrayOfNulls(size)
        }
    }
}
