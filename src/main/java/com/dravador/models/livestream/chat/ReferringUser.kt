/*
 * The user who sent a viewer to a live show, by id and username.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class ReferringUser(
    val userId: String,
    val userName: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferringUser> = Creator()
    }

    class Creator : Parcelable.Creator<ReferringUser> {
        /**
         * Reads userId then userName, the order writeToParcel writes them; either read as null
         * throws on !!.
         */
        override fun createFromParcel(parcel: Parcel) = ReferringUser(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<ReferringUser>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
    }
}
