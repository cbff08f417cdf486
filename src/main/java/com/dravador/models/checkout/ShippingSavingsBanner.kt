/*
 * The banner a checkout shows about what the buyer saves on shipping.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable

data class ShippingSavingsBanner(val message: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only the message is written, and createFromParcel reads it back as the single string in the
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ShippingSavingsBanner> {
        /**
         * The !! throws NullPointerException if the parcel holds a null string, since message is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel) = ShippingSavingsBanner(parcel.readString()!!)

        override fun newArray(size: Int): Array<ShippingSavingsBanner?> = arrayOfNulls(size)
    }
}
