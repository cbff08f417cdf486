/*
 * Holds a list of style tags and flattens it into a Parcel as an element count followed by each
 * Tag's fields. It rebuilds the list from the same layout.
 */
package com.dravador.models.tags.style

import android.os.Parcel
import android.os.Parcelable

data class StyleTags(
    val tags: List<Tag>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Tag>().apply {
            // Reads exactly as many Tag records as writeToParcel counted, so both sides must keep
            // the count-then-elements order.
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

    companion object CREATOR : Parcelable.Creator<StyleTags> {
        override fun createFromParcel(parcel: Parcel): StyleTags {
            return StyleTags(parcel)
        }

        override fun newArray(size: Int): Array<StyleTags?> {
            return arrayOfNulls(size)
        }
    }
}
