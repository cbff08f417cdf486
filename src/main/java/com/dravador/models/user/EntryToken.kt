/*
 * Wraps an EntryTokenData as its own Parcelable and hands all parcel work to that class, so both
 * use one layout.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class EntryToken(
    val data: EntryTokenData
) : Parcelable {
    /**
     * Nothing extra is written before the data, so this reads exactly the fields EntryTokenData
     * writes, in its order.
     */
    constructor(parcel: Parcel) : this(
        EntryTokenData.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntryToken> {
        override fun createFromParcel(parcel: Parcel): EntryToken {
            return EntryToken(parcel)
        }

        override fun newArray(size: Int): Array<EntryToken?> {
            return arrayOfNulls(size)
        }
    }
}
