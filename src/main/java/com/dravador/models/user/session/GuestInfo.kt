/*
 * A guest SessionInfo that can be passed in an Android Parcel: the visitor id is written as a
 * string, then the home domain is written by its own parcel writer.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain

/** A guest session. */
data class GuestInfo(
    override val visitorId: String,
    override val homeDomain: Domain
) : SessionInfo, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitorId)
        homeDomain.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GuestInfo> {
        /**
         * Reads must follow the write order above, and a null visitor id string makes the !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            GuestInfo(parcel.readString()!!, Domain.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<GuestInfo?> = arrayOfNulls(size)
    }
}
