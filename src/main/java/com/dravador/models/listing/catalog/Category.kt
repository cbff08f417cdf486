/*
 * A catalog category as a listing names it: its id and the name shown. Parcelled as two strings in
 * that order.
 */
package com.dravador.models.listing.catalog

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: String,
    val display: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(display)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category =
            Category(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
