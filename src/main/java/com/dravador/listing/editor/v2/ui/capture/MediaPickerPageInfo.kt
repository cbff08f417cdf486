/*
 * Parcelable page settings for the media picker: media count, image and video limits, and a string
 * resource for the title. All four are written and read as plain ints by position, so
 * writeToParcel and CREATOR must keep the same order.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.os.Parcel
import android.os.Parcelable
import com.dravador.resources.R

data class MediaPickerPageInfo(
    val totalMediaCount: Int,
    val maxAllowedImages: Int = 1,
    val maxAllowedVideos: Int = 0,
    val title: Int = R.string.pick_image
) : Parcelable {

    companion object {

        @JvmField

        val CREATOR = object : Parcelable.Creator<MediaPickerPageInfo> {
            override fun createFromParcel(source: Parcel): MediaPickerPageInfo =
                MediaPickerPageInfo(source.run {
                    // Kotlin evaluates arguments left to right, so the reads fill the constructor
                    // parameters in the order writeToParcel wrote them.
                    readInt()
                }, source.run {
                    readInt()
                }, source.run {
                    readInt()
                }, source.run {
                    readInt()
                })

            override fun newArray(size: Int): Array<MediaPickerPageInfo?> =
                arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes totalMediaCount, maxAllowedImages, maxAllowedVideos, then title; a new field must go
     * at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            totalMediaCount
        }.also {
            dest.writeInt(it)
        }
        dest.run {
            maxAllowedImages
        }.also {
            dest.writeInt(it)
        }
        dest.run {
            maxAllowedVideos
        }.also {
            dest.writeInt(it)
        }
        dest.run {
            title
        }.also {
            dest.writeInt(it)
        }
    }
}
