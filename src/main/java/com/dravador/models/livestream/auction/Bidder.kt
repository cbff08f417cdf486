/*
 * The user who placed a bid in a live show auction.
 */
package com.dravador.models.livestream.auction

import android.os.Parcel
import android.os.Parcelable

/**
 * Parceled by hand: createFromParcel reads id, userName and pictureUrl in the order writeToParcel
 * writes them.
 */
data class Bidder(
    val id: String,
    val userName: String,
    val pictureUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Bidder> {
        override fun createFromParcel(parcel: Parcel) = Bidder(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Bidder?> = arrayOfNulls(size)
    }

    /**
     * Only pictureUrl may go in as null and come back null; id and userName are read back with !!
     * and throw if null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userName)
        parcel.writeString(pictureUrl)
    }

    override fun describeContents(): Int = 0
}
