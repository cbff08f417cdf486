/*
 * Holds four per-listing counts (shares, likes, comments, active offers) and writes them to an
 * Android Parcel and reads them back as four ints.
 */
package com.dravador.models.listing.social.aggregate

import android.os.Parcel
import android.os.Parcelable

data class Aggregates(
        val shares: Int,
        val likes: Int,
        val comments: Int,
        val activeOffers: Int
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; all four fields are ints, so
     * a mismatch swaps counts without an error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(shares)
        out.writeInt(likes)
        out.writeInt(comments)
        out.writeInt(activeOffers)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Aggregates> = object : Parcelable.Creator<Aggregates> {
            override fun createFromParcel(parcel: Parcel) =
                Aggregates(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Aggregates>(size)
        }
    }
}
