/*
 * Carries a small and a large thumbnail Uri, either of which may be null, as a Parcelable. Writing
 * and reading must keep the same order: small first, then large.
 */
package com.dravador.models.media.content

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ThumbnailContent(
        val uriSmall: Uri?,
        val uriLarge: Uri?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThumbnailContent> {
        override fun createFromParcel(parcel: Parcel): ThumbnailContent {
            // Reads the two Uris back in the order writeToParcel wrote them, so a null written for
            // either one comes back as null in the same slot.
            return ThumbnailContent(
                    parcel.readParcelable<Uri>(ThumbnailContent::class.java.classLoader),
                    parcel.readParcelable<Uri>(ThumbnailContent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ThumbnailContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uriSmall, flags)
        parcel.writeParcelable(uriLarge, flags)

    }
}
