/*
 * Parcels a single bundle id string; the reader applies !! to it, so a null string at that
 * position throws NullPointerException when read.
 */
package com.dravador.models.bundle

import android.os.Parcel
import android.os.Parcelable

class BundleIdContainer(val bundleId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bundleId)
    }

    companion object CREATOR : Parcelable.Creator<BundleIdContainer> {
        override fun createFromParcel(parcel: Parcel) = BundleIdContainer(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<BundleIdContainer>(size)
    }
}
