/*
 * Holds two video URL strings as a Parcelable: writeToParcel writes videoUrl360 then videoUrl720,
 * and createFromParcel reads them back in that same order.
 */
package com.dravador.models.media.content

import android.os.Parcel
import android.os.Parcelable

data class VideoContent(
        val videoUrl360: String,
        val videoUrl720: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent {
            // Arguments are evaluated left to right, so the first read fills videoUrl360; swapping
            // the writes without swapping these reads would silently exchange the URLs.
            return VideoContent(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl360)
        parcel.writeString(videoUrl720)
    }
}
