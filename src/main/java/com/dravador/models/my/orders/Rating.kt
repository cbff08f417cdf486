/*
 * Wraps a single integer rating and parcels it as one int, which Creator reads back from the same
 * position.
 */
package com.dravador.models.my.orders

import android.os.Parcel
import android.os.Parcelable

data class Rating(val rating: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rating)
    }

    class Creator : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating = Rating(parcel.readInt())

        override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = Creator()
    }
}
