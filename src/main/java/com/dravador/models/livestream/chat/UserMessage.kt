/*
 * Models a chat message event, written to a Parcel as the type name, the user details, a
 * flag-prefixed timestamp, then the message payload.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class UserMessage(
    override val type: ChatType = ChatType.UserMessage,
    override val userData: UserDetails,
    override var timestamp: Long? = null,
    val data: UserMessageData,
) : ChatMessage, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMessage> = Creator()
    }

    class Creator : Parcelable.Creator<UserMessage> {
        /**
         * Reads in the exact write order. The timestamp comes before the payload here, unlike
         * UserJoined where the optional data comes first, so the two layouts cannot be swapped.
         */
        override fun createFromParcel(parcel: Parcel) = UserMessage(
            ChatType.valueOf(parcel.readString()!!),
            UserDetails.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            UserMessageData.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserMessage>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        userData.writeToParcel(parcel, flags)
        // A timestamp of 1000 is written as int 1 then long 1000, while null writes only int 0 and
        // no long.
        timestamp.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        data.writeToParcel(parcel, flags)
    }
}
