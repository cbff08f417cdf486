/*
 * Parcels a native promo banner's single content type string so it can pass between Android
 * components.
 */
package com.dravador.models.presentation.banner

import android.os.Parcel
import android.os.Parcelable

data class NativePromoBanner(val contentType: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NativePromoBanner> {
        override fun createFromParcel(parcel: Parcel): NativePromoBanner {
            // contentType is never null when written, so a parcel from writeToParcel always gives
            // a non-null value here.
            return NativePromoBanner(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NativePromoBanner?> {
            return arrayOfNulls(size)
        }
    }
}
