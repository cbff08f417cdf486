/*
 * Carries an optional id and a required display label across Android parcels. The private parcel
 * constructor reads the two strings in the same order writeToParcel writes them, and CREATOR is
 * the static entry point Parcelable looks up.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable

data class CategoryFeature(
    val id: String?,
    val display: String,
) : Parcelable {
    /**
     * The second read throws if a null string was written, because display is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(display)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CategoryFeature> {
        override fun createFromParcel(parcel: Parcel) = CategoryFeature(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CategoryFeature?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFeature> = Creator()
    }
}
