package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable

/** A guest session. */
data class GuestInfo(
    override val visitorId: String
) : SessionInfo, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitorId)
    }

    companion object CREATOR : Parcelable.Creator<GuestInfo> {
        /**
         * The forced non-null read is sound only because writeToParcel writes visitorId, which is
         * never null.
         */
        override fun createFromParcel(parcel: Parcel) = GuestInfo(parcel.readString()!!)
        override fun newArray(size: Int): Array<GuestInfo?> = arrayOfNulls(size)
    }
}
