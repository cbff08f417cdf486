/*
 * Stores an overlay center as two floats in a Parcelable; Overlay calls writeToParcel and
 * CREATOR.createFromParcel directly to embed it inline in its own parcel.
 */
package com.dravador.models.media.overlay

import android.os.Parcel
import android.os.Parcelable

data class OverlayCenter(val x: Float, val y: Float) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OverlayCenter> {
        override fun createFromParcel(parcel: Parcel): OverlayCenter {
            // x is read first, matching the order writeToParcel writes.
            return OverlayCenter(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<OverlayCenter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(this.x)
        parcel.writeFloat(this.y)
    }
}
