/*
 * Carries a story owner's user id and two flags, made Parcelable by writing the id and then each
 * flag as an int, which CREATOR reads back in the same order.
 */
package com.dravador.models.story.feed

import android.os.Parcel
import android.os.Parcelable

data class StoryOwnerInfo(val userId: String,
                          val isSupplementedStory: Boolean,
                          val launchedFromFeed: Boolean): Parcelable {

    companion object CREATOR : Parcelable.Creator<StoryOwnerInfo> {
        override fun createFromParcel(parcel: Parcel): StoryOwnerInfo {
            // Any nonzero int reads as true, though writeToParcel only ever writes 1 or 0.
            return StoryOwnerInfo(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StoryOwnerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(if(isSupplementedStory) 1 else 0)
        parcel.writeInt(if(launchedFromFeed) 1 else 0)
    }
}
