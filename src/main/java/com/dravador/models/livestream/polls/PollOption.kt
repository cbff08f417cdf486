/*
 * One option of a live show poll: its text and how many votes it has.
 */
package com.dravador.models.livestream.polls

import android.os.Parcel
import android.os.Parcelable

data class PollOption(
    val id: String,
    val text: String,
    val voteCount: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PollOption> {
        override fun createFromParcel(parcel: Parcel) = PollOption(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PollOption?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeInt(voteCount)
    }

    override fun describeContents(): Int = 0
}
