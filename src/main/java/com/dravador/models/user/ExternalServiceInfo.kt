/*
 * A user's linked account on an outside network (Facebook, Twitter, Tumblr, Instagram, Google,
 * Pinterest) as sent inside the user's details: the account id and name there, its access token
 * and expiry, picture, and for a blog its host name and follower count. Parcelable so it travels
 * inside UserInfoDetails; the follower count is preceded by a presence int.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class ExternalServiceInfo(
    val id: String?,
    val extUserId: String?,
    val extUsername: String?,
    val extAccessToken: String?,
    val extTokenExpr: String?,
    val fetchedAt: String?,
    val pictureUrl: String?,
    val extBlogHostname: String?,
    val extBlogFollowers: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(extUserId)
        writeString(extUsername)
        writeString(extAccessToken)
        writeString(extTokenExpr)
        writeString(fetchedAt)
        writeString(pictureUrl)
        writeString(extBlogHostname)
        if (extBlogFollowers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(extBlogFollowers)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalServiceInfo> = object : Parcelable.Creator<ExternalServiceInfo> {
            override fun createFromParcel(source: Parcel): ExternalServiceInfo = ExternalServiceInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<ExternalServiceInfo?> = arrayOfNulls(size)
        }
    }
}
