/*
 * Stores an overlay width and height as floats in a Parcelable, which Overlay embeds by calling
 * these methods directly; only the two floats are written, with no marker before them.
 */
package com.dravador.models.media.overlay

import android.os.Parcel
import android.os.Parcelable

data class OverlaySize(val width: Float, val height: Float) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OverlaySize> {
        override fun createFromParcel(parcel: Parcel): OverlaySize {
            // Width is read before height, the order writeToParcel uses.
            return OverlaySize(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<OverlaySize?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(this.width)
        parcel.writeFloat(this.height)
    }
}
