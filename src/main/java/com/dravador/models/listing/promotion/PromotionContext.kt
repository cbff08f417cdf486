/*
 * Carries one tracking string through an Android Parcel, writing it alone and reading it back from
 * the same position.
 */
package com.dravador.models.listing.promotion

import android.os.Parcel
import android.os.Parcelable

data class PromotionContext(val trackingInfo: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(trackingInfo)
    }

    companion object CREATOR : Parcelable.Creator<PromotionContext> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            PromotionContext(
                trackingInfo = readString()!!
            )
        }

        override fun newArray(size: Int) = Array<PromotionContext?>(size) { null }
    }
}
