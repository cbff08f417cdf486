/*
 * Carries a listing id and its small cover image URL, and can be written to and rebuilt from a
 * parcel.
 */
package com.dravador.stories.overlay.model

import android.os.Parcel
import android.os.Parcelable

class TaggedListing(val listingId: String, val smallCoverShotUrl: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(listingId)
        out.writeString(smallCoverShotUrl)
    }

    companion object CREATOR : Parcelable.Creator<TaggedListing> {
        /**
         * Reads the strings in the same order writeToParcel writes them; a null string throws a
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) = TaggedListing(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<TaggedListing?> = arrayOfNulls(size)
    }
}
