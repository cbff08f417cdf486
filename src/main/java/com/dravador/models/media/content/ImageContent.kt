/*
 * Wraps a single image URL string so it can be passed as a Parcelable; writeToParcel and
 * createFromParcel carry just that one string.
 */
package com.dravador.models.media.content

import android.os.Parcel
import android.os.Parcelable

data class ImageContent(
        val default: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageContent> {
        override fun createFromParcel(parcel: Parcel): ImageContent {
            // Throws if the string read here is null; writeToParcel always writes the non-null
            // default, so a round trip succeeds.
            return ImageContent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
    }
}
