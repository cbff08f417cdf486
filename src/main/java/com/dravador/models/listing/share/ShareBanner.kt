/*
 * Carries a share banner's image URL and background colour across Android Parcel boundaries. Both
 * strings are written in field order, and CREATOR reads them back in that same order.
 */
package com.dravador.models.listing.share

import android.os.Parcel
import android.os.Parcelable

data class ShareBanner(
    val imageUrl: String,
    val bgColor: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareBanner> {
            override fun createFromParcel(source: Parcel): ShareBanner {
                // Reads must match the order used in writeToParcel, and a null string here throws
                // through the !! assertion.
                return ShareBanner(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<ShareBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(imageUrl)
            writeString(bgColor)
        }
    }
}
