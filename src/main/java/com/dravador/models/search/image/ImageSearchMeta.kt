/*
 * Couples the optional nextMaxId string with an ImageMeta and parcels the string first, then the
 * nested image record.
 */
package com.dravador.models.search.image

import android.os.Parcel
import android.os.Parcelable

data class ImageSearchMeta(val nextMaxId: String?, val image: ImageMeta):Parcelable  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nextMaxId may be null, and Parcel.writeString records null so readString returns null
        // rather than failing, which is why the Creator uses no !! here.
        parcel.writeString(this.nextMaxId)
        this.image.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<ImageSearchMeta> {
        override fun createFromParcel(parcel: Parcel): ImageSearchMeta {
            return ImageSearchMeta(
                parcel.readString(),
                ImageMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ImageSearchMeta?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSearchMeta> = Creator()
    }
}
