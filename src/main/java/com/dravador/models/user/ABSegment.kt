/*
 * The A/B test segment the server put a user in; only the sign-up segment is sent. Parcelable so
 * it travels inside UserInfoDetails.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class ABSegment(
    val signUp: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(signUp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ABSegment> = object : Parcelable.Creator<ABSegment> {
            override fun createFromParcel(source: Parcel): ABSegment = ABSegment(source.readString())
            override fun newArray(size: Int): Array<ABSegment?> = arrayOfNulls(size)
        }
    }
}
