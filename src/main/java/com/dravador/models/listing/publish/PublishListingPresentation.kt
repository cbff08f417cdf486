/*
 * Flattens an optional Boolean into a Parcel as a presence flag followed, when present, by a 0/1
 * value, and rebuilds it from that layout.
 */
package com.dravador.models.listing.publish

import android.os.Parcel
import android.os.Parcelable

data class PublishListingPresentation(val collectPhoneNumberForSms: Boolean?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(collectPhoneNumberForSms.let {
            when (it) {
                null -> 0
                else -> {
                    // The argument is evaluated before the outer writeInt, so the flag 1 is
                    // written first: true gives [1, 1], false gives [1, 0], null gives only [0].
                    writeInt(1); if (it) 1 else 0
                }
            }
        })
    }

    companion object CREATOR : Parcelable.Creator<PublishListingPresentation> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            PublishListingPresentation(
                collectPhoneNumberForSms = when (readInt()) {
                    0 -> null; else -> 0 != readInt()
                }
            )
        }

        override fun newArray(size: Int) = Array<PublishListingPresentation?>(size) { null }
    }
}
