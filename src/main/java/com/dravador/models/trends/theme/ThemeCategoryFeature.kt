/*
 * Holds one category feature as an id and a display string, written to and read from a Parcel in
 * that order. Both strings must be present, because createFromParcel rejects null with !!.
 */
package com.dravador.models.trends.theme

import android.os.Parcel
import android.os.Parcelable

data class ThemeCategoryFeature(val id: String, val display: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<ThemeCategoryFeature> {
        override fun createFromParcel(parcel: Parcel): ThemeCategoryFeature {
            val id = parcel.readString()
            val display = parcel.readString()
            return ThemeCategoryFeature(id!!, display!!)
        }

        override fun newArray(size: Int): Array<ThemeCategoryFeature?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(display)
    }
}
