/*
 * Parcels the single publish-post flag for a closet as one int, written and read at the same
 * position.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserClosetPublishPostSetting(
    val publishPost: Boolean
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0, matching the nonzero check in createFromParcel,
        // which reads any nonzero value as true.
        out.writeInt(if(publishPost) { 1 } else { 0 } )
    }

    companion object CREATOR : Parcelable.Creator<UserClosetPublishPostSetting> {
        override fun createFromParcel(parcel: Parcel): UserClosetPublishPostSetting {
            return UserClosetPublishPostSetting(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserClosetPublishPostSetting?> {
            return arrayOfNulls(size)
        }
    }
}
