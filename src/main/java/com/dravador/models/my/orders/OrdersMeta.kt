/*
 * Paging of an order list: the marker of the next page, null on the last one.
 */
package com.dravador.models.my.orders

import android.os.Parcel
import android.os.Parcelable

data class OrdersMeta(val nextMaxId: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nextMaxId)
    }

    companion object CREATOR : Parcelable.Creator<OrdersMeta> {
        override fun createFromParcel(parcel: Parcel) = OrdersMeta(parcel.readString())

        override fun newArray(size: Int): Array<OrdersMeta?> = arrayOfNulls(size)
    }
}
