/*
 * Parcels a Segment as its single signUp string.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable

data class Segment(val signUp: String): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(signUp)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Segment> {
        /**
         * The !! throws NullPointerException if the parcel has a null string at this position;
         * writeToParcel never writes one, since signUp is non-null.
         */
        override fun createFromParcel(source: Parcel) = Segment(
            source.readString()!!
        )

        override fun newArray(size: Int): Array<Segment?> = arrayOfNulls(size)
    }
}
