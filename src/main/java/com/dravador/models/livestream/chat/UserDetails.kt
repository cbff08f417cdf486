/*
 * Holds a chat author's identity and flattens it to an Android Parcel as four strings, whose read
 * order must match the write order so that enclosing chat models can embed it inline.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class UserDetails(
    val userId: String,
    val username: String,
    val pictureUrl: String,
    val pmUserId: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = Creator()
    }

    class Creator : Parcelable.Creator<UserDetails> {
        /**
         * Each slot must hold a non-null string, and a null read throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = UserDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<UserDetails>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(pictureUrl)
        parcel.writeString(pmUserId)
    }
}
