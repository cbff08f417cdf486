/*
 * Describes one overlay: its type, an optional content id, size, center and rotation angle.
 * OverlaySize and OverlayCenter are written inline through their own parcel methods, not as
 * wrapped Parcelables, so all five fields must be written and read in the same order.
 */
package com.dravador.models.media.overlay

import android.os.Parcel
import android.os.Parcelable

data class Overlay(
        val contentType: OverlayType,
        val contentId: String?,
        val size: OverlaySize,
        val center: OverlayCenter,
        val angle: Float
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Overlay> {
        override fun createFromParcel(parcel: Parcel): Overlay {
            return Overlay(
                    OverlayType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    OverlaySize.CREATOR.createFromParcel(parcel),
                    OverlayCenter.CREATOR.createFromParcel(parcel),
                    parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Overlay?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.contentType.name)
        parcel.writeString(this.contentId)
        this.size.writeToParcel(parcel, flags)
        this.center.writeToParcel(parcel, flags)
        parcel.writeFloat(this.angle)
    }
}
