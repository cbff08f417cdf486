/*
 * A user's picture (the "cover shot" shown as avatar and closet picture): its id, upload time,
 * small and large image addresses, content type, original and thumbnail urls, the user who made it
 * and, for a picture the server picked, its default type. Parcelable so it travels inside
 * UserInfoDetails and the screens' arguments. CREATOR.create builds one from named values.
 */
package com.dravador.models.user

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CoverShot(
    val id: String?,
    val createdAt: String?,
    val uriSmall: Uri,
    val uriLarge: Uri?,
    val contentType: String?,
    val url: String?,
    val urlThumb: String?,
    val creatorUsername: String?,
    val defaultType: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(createdAt)
        writeString(uriSmall.toString())
        // A null large address is written as a null string and read back as null.
        writeString(uriLarge?.toString())
        writeString(contentType)
        writeString(url)
        writeString(urlThumb)
        writeString(creatorUsername)
        writeString(defaultType)
    }

    companion object CREATOR : Parcelable.Creator<CoverShot> {
        override fun createFromParcel(source: Parcel): CoverShot = CoverShot(
            source.readString(),
            source.readString(),
            Uri.parse(source.readString()),
            source.readString()?.let { Uri.parse(it) },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<CoverShot?> = arrayOfNulls(size)

        fun create(
            id: String?,
            createdAt: String?,
            uriSmall: Uri,
            uriLarge: Uri?,
            contentType: String?,
            url: String?,
            urlThumb: String?,
            creatorUserName: String?,
            defaultType: String?
        ): CoverShot = CoverShot(id, createdAt, uriSmall, uriLarge, contentType, url, urlThumb, creatorUserName, defaultType)
    }
}
