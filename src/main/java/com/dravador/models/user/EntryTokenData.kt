/*
 * Holds an entry token, its expiry string and an optional user id, written to a Parcel as three
 * strings in declaration order.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class EntryTokenData(
    val entryToken: String,
    val expiryAt: String,
    val userId: String?
) : Parcelable {
    /**
     * A null entryToken or expiryAt fails the non-null assertion; userId may stay null, since
     * writeString records a null string and readString returns it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryToken)
        parcel.writeString(expiryAt)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntryTokenData> {
        override fun createFromParcel(parcel: Parcel): EntryTokenData {
            return EntryTokenData(parcel)
        }

        override fun newArray(size: Int): Array<EntryTokenData?> {
            return arrayOfNulls(size)
        }
    }
}
