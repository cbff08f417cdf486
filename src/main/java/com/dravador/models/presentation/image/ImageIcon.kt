/*
 * The icon a banner shows, by its image address; crosses a Parcel as that address.
 */
package com.dravador.models.presentation.image

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageIcon(
    val uri: Uri
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri.toString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageIcon> {
        override fun createFromParcel(parcel: Parcel): ImageIcon = ImageIcon(Uri.parse(parcel.readString()))

        override fun newArray(size: Int): Array<ImageIcon?> = arrayOfNulls(size)
    }
}
