/*
 * Carries a start and end Instant through an Android Parcel, writing both as Serializable values
 * and reading them back in the same order.
 */
package com.dravador.my.orders.models

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class SoldDate(val start: Instant, val end: Instant): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
    }

    companion object CREATOR : Parcelable.Creator<SoldDate> {
        override fun createFromParcel(parcel: Parcel): SoldDate {
            // Kotlin evaluates arguments left to right, so the first read becomes start, matching
            // the write order; reordering either side would swap the two dates.
            return SoldDate(parcel.readSerializable() as Instant, parcel.readSerializable() as Instant)
        }

        override fun newArray(size: Int): Array<SoldDate?> {
            return arrayOfNulls(size)
        }
    }
}
