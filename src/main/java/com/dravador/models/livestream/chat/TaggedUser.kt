/*
 * A user tagged in a chat message, with the picture shown for them.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class TaggedUser(
    val username: String,
    val userId: String,
    val pictureUrl: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaggedUser> = Creator()
    }

    class Creator : Parcelable.Creator<TaggedUser> {
        /**
         * All three strings, pictureUrl included, are non-null and read in write order (username,
         * userId, pictureUrl); a null read throws on !!.
         */
        override fun createFromParcel(parcel: Parcel) = TaggedUser(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<TaggedUser>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(userId)
        parcel.writeString(pictureUrl)
    }
}
