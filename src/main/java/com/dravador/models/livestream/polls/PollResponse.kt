/*
 * The server's answer about a poll: its id and how many votes it has.
 */
package com.dravador.models.livestream.polls

import android.os.Parcel
import android.os.Parcelable

data class PollResponse(
    val id: String,
    val totalVoteCount: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PollResponse> {
        override fun createFromParcel(parcel: Parcel) = PollResponse(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PollResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(totalVoteCount)
    }

    override fun describeContents(): Int = 0
}
