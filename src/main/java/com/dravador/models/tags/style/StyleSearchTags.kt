/*
 * Wraps a list of style tags so it can pass through a Parcel: it writes a count, then each Tag in
 * its own parcel form, and reads them back in that same order.
 */
package com.dravador.models.tags.style

import android.os.Parcel
import android.os.Parcelable

data class StyleSearchTags(
    val tags: List<Tag>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Tag>().apply {
            // The count written first decides how many Tag records are read, and a count of 0
            // yields an empty list.
            repeat(parcel.readInt()) {
                add(Tag.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StyleSearchTags> {
        override fun createFromParcel(parcel: Parcel): StyleSearchTags {
            return StyleSearchTags(parcel)
        }

        override fun newArray(size: Int): Array<StyleSearchTags?> {
            return arrayOfNulls(size)
        }
    }
}
