/*
 * Holds one comment with its author's id, names, handle, picture URL and a ZonedDateTime
 * timestamp, and parcels it field by field. writeToParcel and createFromParcel must use the same
 * eight-field order.
 */
package com.dravador.models.listing.social.comment

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class Comment(
        val id: String,
        val comment: String,
        val createdAt: ZonedDateTime,
        val creatorId: String,
        val creatorUsername: String,
        val creatorDisplayHandle: String,
        val creatorFullName: String,
        val creatorPictureUrl: String
)  : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(comment)
        // Parcel has no primitive type for ZonedDateTime, so it goes through Java serialization;
        // readSerializable returns it untyped, which is why the read side casts it.
        out.writeSerializable(createdAt)
        out.writeString(creatorId)
        out.writeString(creatorUsername)
        out.writeString(creatorDisplayHandle)
        out.writeString(creatorFullName)
        out.writeString(creatorPictureUrl)
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it needs.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            // Each string is forced non-null with !!, so a null in any slot throws instead of
            // building a Comment.
            return Comment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
