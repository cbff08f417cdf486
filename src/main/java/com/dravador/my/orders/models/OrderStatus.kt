/*
 * Parcelable status pairing an optional raw value with a required display name, written and read
 * back as two strings in that order.
 */
package com.dravador.my.orders.models

import android.os.Parcel
import android.os.Parcelable

data class OrderStatus (val value :String?,val displayName: String): Parcelable  {
    companion object {
        const val ORDER_STATUS_UNSHIPPED: String = "unshipped"
        const val ORDER_STATUS_ALL: String = "all"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(parcel: Parcel): OrderStatus {
                // displayName is always written non-null, so the !! holds for parcels from
                // writeToParcel, while value may come back null.
                return OrderStatus(parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OrderStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
