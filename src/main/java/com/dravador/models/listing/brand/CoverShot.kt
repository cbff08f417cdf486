/*
 * A brand's logo picture at its sizes (full, large, small, thumbnail); crosses a Parcel with the
 * brand that shows it.
 */
package com.dravador.models.listing.brand

import android.os.Parcel
import android.os.Parcelable

data class CoverShot(
    val url: String?,
    val urlLarge: String?,
    val urlSmall: String?,
    val urlThumb: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(urlLarge)
        parcel.writeString(urlSmall)
        parcel.writeString(urlThumb)
    }

    companion object CREATOR : Parcelable.Creator<CoverShot> {
        override fun createFromParcel(parcel: Parcel): CoverShot =
            CoverShot(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CoverShot?> = arrayOfNulls(size)
    }
}
