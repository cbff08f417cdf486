/*
 * Carries a story channel's request parameters, group, type and display text, and makes them
 * Parcelable so they can travel in an Android Parcel. writeToParcel writes the four strings in
 * constructor order, and CREATOR reads them back in that same order, so the two must always change
 * together.
 */
package com.dravador.models.story.feed

import android.os.Parcel
import android.os.Parcelable

data class StoryChannelInfo(val requestParams: String?,
                            val channelGroup: String,
                            val channelType: String,
                            val channelDisplay: String?): Parcelable {

    companion object CREATOR : Parcelable.Creator<StoryChannelInfo> {
        override fun createFromParcel(parcel: Parcel): StoryChannelInfo {
            // Group and type must be non-null, so a null string read for either throws here.
            return StoryChannelInfo(parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<StoryChannelInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestParams)
        parcel.writeString(channelGroup)
        parcel.writeString(channelType)
        parcel.writeString(channelDisplay)
    }
}
