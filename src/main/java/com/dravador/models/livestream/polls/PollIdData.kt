/*
 * The id the server gave a newly created poll.
 */
package com.dravador.models.livestream.polls

import android.os.Parcel
import android.os.Parcelable

data class PollIdData(
    val id: String
) : Parcelable {
    /**
     * Naming the companion object CREATOR gives PollIdData the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<PollIdData> {
        /**
         * Reads back the single id string; a null there throws on !!.
         */
        override fun createFromParcel(parcel: Parcel) = PollIdData(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PollIdData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0
}
