/*
 * Wraps a list of UserDetails and writes it to a parcel as an int count followed by each entry's
 * own data, in list order.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserInteractions(val data: List<UserDetails>): Parcelable {
    /**
     * List(n) calls the creator n times in index order, so a count of 2 reads exactly two records,
     * and an empty list writes only the count 0.
     */
    constructor(parcel: Parcel) : this(List(parcel.readInt()) { UserDetails.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (userDetails in data) userDetails.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInteractions> {
        override fun createFromParcel(parcel: Parcel): UserInteractions {
            return UserInteractions(parcel)
        }

        override fun newArray(size: Int): Array<UserInteractions?> {
            return arrayOfNulls(size)
        }
    }
}
