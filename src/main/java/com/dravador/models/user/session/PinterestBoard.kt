/*
 * Describes one Pinterest board and parcels it field by field, so CREATOR must read the id, name,
 * enabled flag and optional image URL in the same order that writeToParcel writes them.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable

data class PinterestBoard(
    val boardId: String,
    val name: String,
    var enabled: Boolean,
    val imageUrl: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boardId)
        parcel.writeString(name)
        // The boolean is stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(imageUrl)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PinterestBoard> {
            override fun createFromParcel(parcel: Parcel) = PinterestBoard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<PinterestBoard>(size)
        }

        /**
         * A fixed board with id "0", an empty name, enabled set to false and no image.
         */
        val DO_NOT_PIN =
            PinterestBoard(
                boardId = "0",
                name = "",
                enabled = false,
                imageUrl = null
            )
    }
}
