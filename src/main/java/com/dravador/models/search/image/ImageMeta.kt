/*
 * Groups an image id with its candidate boxes and the currently chosen box, and parcels them as a
 * count, the boxes, the current box, then the id.
 */
package com.dravador.models.search.image

import android.os.Parcel
import android.os.Parcelable

data class ImageMeta (val boundingBoxes: List<BoundingBoxWrapper>, val currentBox: BoundingBoxWrapper, val id: String):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many wrappers belong to the list, and an empty list
        // writes only 0.
        parcel.writeInt(this.boundingBoxes.size)
        for (boundingBox in this.boundingBoxes) {
            boundingBox.writeToParcel(parcel, flags)
        }
        this.currentBox.writeToParcel(parcel, flags)
        parcel.writeString(this.id)
    }

    class Creator : Parcelable.Creator<ImageMeta> {
        override fun createFromParcel(parcel: Parcel): ImageMeta {
            val size = parcel.readInt()
            val arrayList: MutableList<BoundingBoxWrapper> = java.util.ArrayList<BoundingBoxWrapper>(size)
            // With a count of 2, two wrappers are read into the list and the third wrapper in the
            // stream becomes currentBox.
            for (i in 0 until size) {
                arrayList.add(BoundingBoxWrapper.CREATOR.createFromParcel(parcel))
            }
            return ImageMeta(
                arrayList,
                BoundingBoxWrapper.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageMeta?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageMeta> = Creator()
    }
}
