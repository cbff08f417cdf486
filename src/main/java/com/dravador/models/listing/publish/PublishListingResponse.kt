/*
 * Wraps an optional presentation and parcels it as a 0/1 presence flag. After a 1, the
 * presentation's own fields follow inline rather than as a separate Parcelable entry.
 */
package com.dravador.models.listing.publish

import android.os.Parcel
import android.os.Parcelable

data class PublishListingResponse(val presentation: PublishListingPresentation?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        presentation.let {
            when (it) {
                null -> writeInt(0); else -> run {
                writeInt(1); it.writeToParcel(this, flags)
            }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PublishListingResponse> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            PublishListingResponse(
                presentation = when (readInt()) {
                    // The flag is read first. A non-zero flag passes the same parcel to
                    // PublishListingPresentation's creator, which reads its fields in order.
                    0 -> null; else -> PublishListingPresentation.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int) = Array<PublishListingResponse?>(size) { null }
    }
}
