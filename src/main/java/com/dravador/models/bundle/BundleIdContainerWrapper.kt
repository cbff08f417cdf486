/*
 * Wraps a BundleIdContainer and adds no bytes of its own, handing both writing and reading to it,
 * so its parcel layout is exactly the container's: one string.
 */
package com.dravador.models.bundle

import android.os.Parcel
import android.os.Parcelable

class BundleIdContainerWrapper(val data: BundleIdContainer) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BundleIdContainerWrapper> {
        override fun createFromParcel(parcel: Parcel) = BundleIdContainerWrapper(BundleIdContainer.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<BundleIdContainerWrapper>(size)
    }
}
