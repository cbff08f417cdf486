/*
 * An invitation a live show's host sent a viewer to co-host: who is invited.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class HostInvitation(
    val userId: String,
    val username: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HostInvitation> {
        override fun createFromParcel(parcel: Parcel) = HostInvitation(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<HostInvitation?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(username)
    }

    override fun describeContents(): Int = 0
}
