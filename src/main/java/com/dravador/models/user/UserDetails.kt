/*
 * Parcels a user's profile details: the creation time as a Serializable, then six strings in
 * declared order. A parcel stores no field names, so createFromParcel must read the values in
 * exactly this order.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class UserDetails(
    val createdAt: ZonedDateTime,
    val userId: String,
    val username: String,
    val displayHandle: String,
    val fullName: String,
    val fbUserId: String?,
    val pictureUrl: String?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(createdAt)
        out.writeString(userId)
        out.writeString(username)
        out.writeString(displayHandle)
        out.writeString(fullName)
        // The two nullable strings go last; writeString accepts null for them.
        out.writeString(fbUserId)
        out.writeString(pictureUrl)
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            // Each !! throws a NullPointerException if a required string reads back as null, while
            // fbUserId and pictureUrl may stay null.
            return UserDetails(
                parcel.readSerializable() as ZonedDateTime,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
