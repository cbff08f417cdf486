/*
 * Holds two optional board choices and parcels them, marking each with a presence flag. Each board
 * is written as an int flag followed by the board's own fields only when the flag is 1.
 */
package com.dravador.data.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinterestSettings(@SerializedName("self_board") val selfBoard: PinterestBoard?,
                             @SerializedName("others_board") val othersBoard: PinterestBoard?) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the self-board flag and fields are read before
     * the others-board flag, matching the write order. The two conditions are phrased oppositely
     * but both build a board only on a nonzero flag.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null
        else PinterestBoard.CREATOR.createFromParcel(source),
        if (source.readInt() != 0) PinterestBoard.CREATOR.createFromParcel(source)
        else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Example: a null self board with a present others board writes 0, 1, then that board's
        // id, name, URL and enabled int.
        if (selfBoard == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selfBoard.writeToParcel(this, flags)
        }
        if (othersBoard == null) {
            writeInt(0)
        } else {
            writeInt(1)
            othersBoard.writeToParcel(this, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinterestSettings) return false

        if (selfBoard != other.selfBoard) return false
        if (othersBoard != other.othersBoard) return false

        return true
    }

    override fun hashCode(): Int {
        // A null board contributes 0 to the hash.
        var result = selfBoard?.hashCode() ?: 0
        result = 31 * result + (othersBoard?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinterestSettings> = object : Parcelable.Creator<PinterestSettings> {
            override fun createFromParcel(source: Parcel): PinterestSettings = PinterestSettings(source)
            override fun newArray(size: Int): Array<PinterestSettings?> = arrayOfNulls(size)
        }
    }
}
