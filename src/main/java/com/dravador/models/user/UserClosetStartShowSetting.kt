/*
 * Parcels the single start-show flag for a closet as one int, written and read at the same
 * position.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserClosetStartShowSetting(
    val startShow: Boolean
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0; createFromParcel maps any nonzero int back to true.
        out.writeInt(if(startShow) { 1 } else { 0 })
    }

    companion object CREATOR : Parcelable.Creator<UserClosetStartShowSetting> {
        override fun createFromParcel(parcel: Parcel): UserClosetStartShowSetting {
            return UserClosetStartShowSetting(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserClosetStartShowSetting?> {
            return arrayOfNulls(size)
        }
    }
}
