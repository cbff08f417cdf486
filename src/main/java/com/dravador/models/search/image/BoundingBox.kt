/*
 * Holds one box as four floats and moves it through an Android Parcel, writing and reading them in
 * the same fixed order.
 */
package com.dravador.models.search.image

import android.os.Parcel
import android.os.Parcelable

data class BoundingBox (val x: Float, val y: Float, val w: Float, val h: Float): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes x, y, w, h with no tags or length, and Creator reads them back by position, so
     * reordering either side would silently swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(w)
        parcel.writeFloat(h)
    }

    class Creator : Parcelable.Creator<BoundingBox> {
        override fun createFromParcel(parcel: Parcel): BoundingBox {
            return BoundingBox(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<BoundingBox?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoundingBox> = Creator()
    }
}
