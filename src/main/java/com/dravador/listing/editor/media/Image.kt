/*
 * Carries an order value, an image limit and a list of picked images through an Android Parcel,
 * writing three ints and then each entry, and rebuilding them in that same order through Creator.
 */
package com.dravador.listing.editor.media

import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.ImagePickerInfo

data class Image(val order: Int, val maxAllowedImages: Int, val list: ArrayList<ImagePickerInfo>) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeInt(maxAllowedImages)
        // The count goes before the entries so createFromParcel knows how many readParcelable
        // calls to make; an empty list writes 0 and reads back empty.
        parcel.writeInt(list.size)
        list.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Reads must mirror the write order exactly: this first int is order, then
            // maxAllowedImages, then the entry count.
            val mode = parcel.readInt()
            val maxAllowedImages = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<ImagePickerInfo?>(size)
            repeat(size) {
                list.add(parcel.readParcelable(Image::class.java.classLoader))
            }
            // Entries are taken as read, without dropping or rejecting nulls
            @Suppress("UNCHECKED_CAST")
            return Image(mode, maxAllowedImages, list as ArrayList<ImagePickerInfo>)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val EMPTY = Image(Integer.MIN_VALUE, Integer.MIN_VALUE, arrayListOf())

        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
