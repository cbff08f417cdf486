/*
 * A small image of a live show, such as its promo image: its url and, when known, its size in pixels.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class SmallImage(
    val url: String,
    val width: Int?,
    val height: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SmallImage> {
        override fun createFromParcel(parcel: Parcel) = SmallImage(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<SmallImage?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int = 0
}
