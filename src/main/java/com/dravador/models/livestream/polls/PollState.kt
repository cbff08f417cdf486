/*
 * The poll of a live show as the chat channel reports it: not known yet (Init), none running
 * (Empty), or the running poll's data.
 */
package com.dravador.models.livestream.polls

import android.os.Parcel
import android.os.Parcelable

/**
 * Only PollData is Parcelable; Init and Empty are singleton objects, compared by identity, and
 * cannot be put in a parcel.
 */
sealed class PollState {
    object Init : PollState()

    object Empty : PollState()

    data class PollData(
        val id: String,
        val question: String,
        val options: List<PollOption>,
        val totalVoteCount: Int
    ) : PollState(), Parcelable {
        companion object CREATOR : Parcelable.Creator<PollData> {
            override fun createFromParcel(parcel: Parcel) = PollData(
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<PollOption>().apply { repeat(parcel.readInt()) { add(PollOption.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<PollData?> = arrayOfNulls(size)
        }

        /**
         * options go out as a count then each option's own fields inline, which createFromParcel
         * reads back by calling PollOption.CREATOR that many times; two options give id, question,
         * 2, option, option, totalVoteCount.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(question)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(totalVoteCount)
        }

        override fun describeContents(): Int = 0
    }
}
