/*
 * A catalog department as a listing names it: its id, the name shown and the id of its display
 * message (when it has one). Parcelled as three strings in that order.
 */
package com.dravador.models.listing.catalog

import android.os.Parcel
import android.os.Parcelable

data class Department(
    val id: String,
    val display: String,
    val messageId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(display)
        parcel.writeString(messageId)
    }

    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department =
            Department(parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<Department?> = arrayOfNulls(size)
    }
}
