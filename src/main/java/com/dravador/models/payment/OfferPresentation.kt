/*
 * Wraps an offer's checkout flow type and carries it across a Parcel as the name string of the
 * enum constant.
 */
package com.dravador.models.payment

import android.os.Parcel
import android.os.Parcelable

data class OfferPresentation(val checkoutFlowType: OfferCheckoutFlowType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutFlowType.name)
    }

    companion object CREATOR : Parcelable.Creator<OfferPresentation> {
        override fun createFromParcel(parcel: Parcel): OfferPresentation {
            // A null string fails the !! and an unmatched name makes valueOf throw; neither case
            // falls back to UNKNOWN.
            return OfferPresentation(checkoutFlowType = OfferCheckoutFlowType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<OfferPresentation?> {
            return arrayOfNulls(size)
        }

    }
}
