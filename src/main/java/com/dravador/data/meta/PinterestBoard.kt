/*
 * Describes one Pinterest board, read from JSON by Gson and passed between Android components as a
 * `Parcelable`. The parcel constructor must read fields in the exact order `writeToParcel` writes
 * them: id, name, image URL, then `enabled` as an int.
 */
package com.dravador.data.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinterestBoard(@SerializedName("board_id") val boardId: String = "0",
                          val name: String = "",
                          @SerializedName("image_url") val imageUrl: String = "",
                          var enabled: Boolean = true) : Parcelable {

    /**
     * The `!!` holds because `writeToParcel` only writes the non-null String properties.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(boardId)
        writeString(name)
        writeString(imageUrl)
        // A Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        writeInt((if (enabled) 1 else 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinterestBoard) return false

        if (boardId != other.boardId) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boardId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // `enabled` adds 1 or 0, so two boards that differ only in this flag hash differently.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinterestBoard> = object : Parcelable.Creator<PinterestBoard> {
            override fun createFromParcel(source: Parcel): PinterestBoard = PinterestBoard(source)
            override fun newArray(size: Int): Array<PinterestBoard?> = arrayOfNulls(size)
        }
        /**
         * This is an all-default board with `enabled` false, id "0", and an empty name and URL.
         */
        val DO_NOT_PIN = PinterestBoard(enabled = false)
    }
}
