/*
 * A Pinterest board of the user, as the server's settings and board list give it: shared
 * listings are pinned to an enabled board. DO_NOT_PIN stands for "don't pin".
 */
package com.dravador.utils.meta_data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinterestBoard(
    @SerializedName("board_id") val boardId: String,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("enabled") var enabled: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back in; enabled travels as
     * an int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boardId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        /**
         * Static field where Android's Parcelable machinery looks up the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinterestBoard> {
            // Reads in writeToParcel's order; a null id or name throws, while a null image URL
            // becomes an empty string.
            override fun createFromParcel(parcel: Parcel) = PinterestBoard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString() ?: "",
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PinterestBoard>(size)
        }

        /**
         * As a data class value, any board with id "0", an empty name and image, and disabled
         * equals this one.
         */
        @JvmField
        val DO_NOT_PIN = PinterestBoard(boardId = "0", name = "", imageUrl = "", enabled = false)
    }
}

/**
 * Builds a string map of id, name and enabled as "1" or "0"; the image URL is left out.
 */
fun PinterestBoard.getBoardHash(): Map<String, String> =
    hashMapOf("board_id" to this.boardId, "name" to this.name, "enabled" to if (this.enabled) "1" else "0")
