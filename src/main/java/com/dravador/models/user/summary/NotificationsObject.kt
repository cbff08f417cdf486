/*
 * Holds five notification counts, each defaulting to zero, and parcels them as five ints in a row
 * with no tags or lengths.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable

data class NotificationsObject(val total: Int = 0,
                               val follows: Int = 0,
                               val purchases: Int = 0,
                               val likes: Int = 0,
                               val comments: Int = 0): Parcelable {

    /**
     * The write order is the whole format, because reads match by position; swapping two writes
     * would swap the counts, for example putting follows into total.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(follows)
        dest.writeInt(purchases)
        dest.writeInt(likes)
        dest.writeInt(comments)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<NotificationsObject> {
        /**
         * Arguments bind in declaration order: total, follows, purchases, likes, comments.
         */
        override fun createFromParcel(source: Parcel) = NotificationsObject(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<NotificationsObject?> = arrayOfNulls(size)
    }
}
