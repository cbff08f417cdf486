/*
 * Holds an overlay's width and height as floats and implements Parcelable by hand. The Parcel
 * constructor reads width and then height in the order writeToParcel writes them, so changing one
 * side without the other swaps the dimensions.
 */
package com.dravador.data_model.models.video.overlay

import android.os.Parcel
import android.os.Parcelable

data class OverlaySize(val width: Float, val height: Float): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeFloat(width)
        writeFloat(height)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OverlaySize> {
            override fun createFromParcel(parcel: Parcel) = OverlaySize(parcel)

            override fun newArray(size: Int) = arrayOfNulls<OverlaySize>(size)
        }
    }
}
