/*
 * Parcels the start-show and publish-post flags as two ints, which createFromParcel reads back in
 * the order they were written.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserClosetNotificationSettings(
    val startShow: Boolean,
    val publishPost: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0; swapping these writes without swapping the reads
        // would exchange the two flags.
        out.writeInt(if(startShow) { 1 } else { 0 })
        out.writeInt(if(publishPost) { 1 } else { 0 })
    }

    companion object CREATOR : Parcelable.Creator<UserClosetNotificationSettings> {
        override fun createFromParcel(parcel: Parcel): UserClosetNotificationSettings {
            // Any nonzero int reads as true; arguments are evaluated left to right, so the first
            // int becomes startShow.
            return UserClosetNotificationSettings(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserClosetNotificationSettings?> {
            return arrayOfNulls(size)
        }
    }
}
