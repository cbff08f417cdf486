/*
 * The banner image a user set over the closet header: its id, content type, upload time and the
 * image's address. Parcelable so it travels inside UserInfoDetails.
 */
package com.dravador.models.user

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ProfileHeaderImage(
    val id: String?,
    val contentType: String?,
    val createdAt: String?,
    val uri: Uri
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(contentType)
        writeString(createdAt)
        writeString(uri.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileHeaderImage> = object : Parcelable.Creator<ProfileHeaderImage> {
            override fun createFromParcel(source: Parcel): ProfileHeaderImage = ProfileHeaderImage(
                source.readString(),
                source.readString(),
                source.readString(),
                Uri.parse(source.readString())
            )
            override fun newArray(size: Int): Array<ProfileHeaderImage?> = arrayOfNulls(size)
        }
    }
}
