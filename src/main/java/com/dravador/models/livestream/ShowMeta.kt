/*
 * What the server adds about a single show: how many viewers watch it live, when known.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class ShowMeta(
    val liveViewerCount: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowMeta> {
        override fun createFromParcel(parcel: Parcel) = ShowMeta(
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ShowMeta?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (liveViewerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveViewerCount)
        }
    }

    override fun describeContents(): Int = 0
}
