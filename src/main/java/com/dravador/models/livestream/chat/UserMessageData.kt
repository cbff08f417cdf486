/*
 * Holds a chat message's id, text and optional tagged users and round-trips them through a Parcel,
 * encoding the list as a presence flag, then a count, then each user in order.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class UserMessageData(
    val id: String,
    val message: String,
    val taggedUsers: List<TaggedUser>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMessageData> = Creator()
    }

    class Creator : Parcelable.Creator<UserMessageData> {
        override fun createFromParcel(parcel: Parcel): UserMessageData {
            val id = parcel.readString()
            val message = parcel.readString()
            // A flag of 0 means the list was null, while an empty list still writes 1 and count 0,
            // so it comes back empty rather than null.
            val listNull = parcel.readInt() == 0
            val taggedUsers = if (listNull) null else createList(parcel)
            return UserMessageData(id!!, message!!, taggedUsers)
        }

        override fun newArray(size: Int) = arrayOfNulls<UserMessageData>(size)

        private fun createList(parcel: Parcel): MutableList<TaggedUser> {
            // The count read here decides how many nested entries follow, so for two tagged users
            // it reads two.
            val count = parcel.readInt()
            val list = mutableListOf<TaggedUser>()
            for (i in 0 until count) {
                val taggedUser = TaggedUser.CREATOR.createFromParcel(parcel)
                list.add(taggedUser)
            }
            return list
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)
        taggedUsers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { taggedUser -> taggedUser.writeToParcel(parcel, flags) }
        } ?: run { parcel.writeInt(0) }
    }
}
