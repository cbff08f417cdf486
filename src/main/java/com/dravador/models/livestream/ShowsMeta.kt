/*
 * The paging mark of a page of shows: the id the next page starts after, or null on the last page.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class ShowsMeta(
    val nextMaxId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowsMeta> {
        override fun createFromParcel(parcel: Parcel) = ShowsMeta(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShowsMeta?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextMaxId)
    }

    override fun describeContents(): Int = 0
}
