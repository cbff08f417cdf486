/*
 * The older free-text profile fields of a user (location, website, clothing sizes). Parcelable so
 * it travels inside UserInfoDetails; the strings are written and read back in declaration order.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val city: String?,
    val state: String?,
    val zip: String?,
    val website: String?,
    val dressSize: String?,
    val shoeSize: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(city)
        writeString(state)
        writeString(zip)
        writeString(website)
        writeString(dressSize)
        writeString(shoeSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(source: Parcel): Profile = Profile(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
