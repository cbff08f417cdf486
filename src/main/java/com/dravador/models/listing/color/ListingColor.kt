/*
 * One colour of a listing: its name and its rgb hex string, parcelled as two strings in that
 * order.
 */
package com.dravador.models.listing.color

import android.os.Parcel
import android.os.Parcelable

data class ListingColor(
    val name: String,
    val rgb: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(rgb)
    }

    companion object CREATOR : Parcelable.Creator<ListingColor> {
        override fun createFromParcel(parcel: Parcel): ListingColor =
            ListingColor(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ListingColor?> = arrayOfNulls(size)
    }
}
