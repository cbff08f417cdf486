/*
 * Holds optional referral details for a join event and round-trips them through a Parcel, with the
 * nested referring user guarded by a presence flag.
 */
package com.dravador.models.livestream.chat

import android.os.Parcel
import android.os.Parcelable

data class UserJoinedData(
    val referringShowId: String?,
    val referringUser: ReferringUser?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserJoinedData> = Creator()
    }

    class Creator : Parcelable.Creator<UserJoinedData> {
        /**
         * writeString and readString carry null natively, so the show id needs no flag, unlike the
         * nested referring user below.
         */
        override fun createFromParcel(parcel: Parcel) = UserJoinedData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ReferringUser.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserJoinedData>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referringShowId)
        referringUser?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
