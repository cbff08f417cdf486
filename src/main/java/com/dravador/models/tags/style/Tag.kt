/*
 * Models one style tag as a name with a recent flag. Tags compare by name alone, ignoring case,
 * and are parcelled as the name string followed by the flag as an int.
 */
package com.dravador.models.tags.style

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val name: String,
    val recent: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Names that differ only in case, such as "Boho" and "boho", make equal tags even when their
     * recent flags differ, so a set keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tag

        if (!name.equals(other.name, true)) return false

        return true
    }

    /**
     * Folding the case of each character lets case variants hash alike, which matches equals.
     */
    override fun hashCode(): Int {
        var h = 0
        for (c in name) h = 31 * h + Character.toLowerCase(Character.toUpperCase(c)).code
        return h
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (recent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
