/*
 * Holds two optional Pinterest boards read from the JSON keys self_board and others_board. It
 * passes them through an Android Parcel by writing an int presence flag before each board.
 */
package com.dravador.utils.meta_data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PinterestSettings(
    @SerializedName("self_board") val selfBoard: PinterestBoard?,
    @SerializedName("others_board") val othersBoard: PinterestBoard?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 before a present board and 0 for null, so the reader knows whether board data
        // follows.
        if (selfBoard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selfBoard.writeToParcel(parcel, flags)
        }
        if (othersBoard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            othersBoard.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PinterestSettings> {
        override fun createFromParcel(parcel: Parcel): PinterestSettings {
            // Reads in the same order writeToParcel wrote: flag and board for selfBoard first,
            // then for othersBoard. Changing only one side misaligns the parcel.
            return PinterestSettings(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PinterestBoard.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PinterestBoard.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PinterestSettings?> {
            return arrayOfNulls(size)
        }
    }
}
