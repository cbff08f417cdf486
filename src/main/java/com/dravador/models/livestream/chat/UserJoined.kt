/*
 * Models a chat event for a user joining. It writes to a Parcel the type name, the embedded user
 * details, then the optional join data and timestamp, each preceded by a presence flag. The
 * creator reads the same sequence back, so any change to field order must be made in both methods.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class UserJoined(
    override val type: ChatType = ChatType.UserJoined,
    override val userData: UserDetails,
    val data: UserJoinedData?,
    override var timestamp: Long? = null,
) : ChatMessage, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserJoined> = Creator()
    }

    class Creator : Parcelable.Creator<UserJoined> {
        override fun createFromParcel(parcel: Parcel) = UserJoined(
            ChatType.valueOf(parcel.readString()!!),
            UserDetails.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UserJoinedData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserJoined>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        userData.writeToParcel(parcel, flags)
        // A leading int of 1 or 0 marks whether the nested data follows, and the creator checks it
        // before reading.
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        timestamp.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
