/*
 * Holds an overlay's center as x and y floats and implements Parcelable by hand. The Parcel
 * constructor reads x and then y, the same order writeToParcel writes them, so changing one side
 * without the other would silently swap the coordinates.
 */
package com.dravador.data_model.models.video.overlay

import android.os.Parcel
import android.os.Parcelable

data class OverlayCenter(val x: Float, val y: Float): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeFloat(x)
        writeFloat(y)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OverlayCenter> {
            override fun createFromParcel(parcel: Parcel) = OverlayCenter(parcel)

            override fun newArray(size: Int) = arrayOfNulls<OverlayCenter>(size)
        }
    }
}
