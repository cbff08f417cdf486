/*
 * Describes how an offer's checkout is presented and moves that description through a Parcel. The
 * offer flow, shipping flow and optional savings banner are written in that order. Enums travel by
 * name, and the banner sits behind a 0/1 presence int, so createFromParcel must read them back in
 * the same order.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable

data class OfferPresentation(
    override val flowType: OfferFlowType,
    override val shippingFlowType: ShippingFlowType,
    override val shippingSavingsBanner: ShippingSavingsBanner?,
) : Parcelable, CheckoutPresentation {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Enum names are written, not ordinals; valueOf on the read side throws
            // IllegalArgumentException for a name it does not know.
            writeString(flowType.name)
            writeString(shippingFlowType.name)
            // The presence int lets the reader tell whether banner data follows before it tries to
            // decode one.
            when (shippingSavingsBanner) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    shippingSavingsBanner.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OfferPresentation> {
        override fun createFromParcel(parcel: Parcel): OfferPresentation {
            return with(parcel) {
                // If the stored string is null, the as String cast throws; the non-null properties
                // ensure writeToParcel never stores null here.
                val flowType = OfferFlowType.valueOf(readString() as String)
                val shippingFlowType = ShippingFlowType.valueOf(readString() as String)
                val shippingSavingsBanner = when (readInt()) {
                    0 -> null
                    else -> ShippingSavingsBanner.CREATOR.createFromParcel(this)
                }
                OfferPresentation(flowType, shippingFlowType, shippingSavingsBanner)
            }
        }

        override fun newArray(size: Int): Array<OfferPresentation?> {
            return arrayOfNulls(size)
        }
    }
}
