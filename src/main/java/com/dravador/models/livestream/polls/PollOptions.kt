/*
 * The question of a live show poll and the texts of its options.
 */
package com.dravador.models.livestream.polls

import android.os.Parcel
import android.os.Parcelable

data class PollOptions(
    val question: String,
    val options: List<String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PollOptions> {
        /**
         * Reads question, then the list writeStringList wrote; createStringArrayList returns null
         * for a list written as null, which !! turns into an exception, and options is never null
         * when written.
         */
        override fun createFromParcel(parcel: Parcel) = PollOptions(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<PollOptions?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeStringList(options)
    }

    override fun describeContents(): Int = 0
}
