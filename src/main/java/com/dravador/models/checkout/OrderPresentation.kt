/*
 * Describes an order's checkout presentation and parcels it. It holds the order flow, shipping
 * flow, an optional savings banner and an optional shipping address presentation. Each optional
 * value is preceded by its own 0/1 int. The banner's flag and data come before the shipping flag,
 * which matches the read order in createFromParcel.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable

data class OrderPresentation(
    override val flowType: OrderFlowType,
    override val shippingFlowType: ShippingFlowType,
    override val shippingSavingsBanner: ShippingSavingsBanner?,
    val shipping: ShippingAddressPresentation?,
) : Parcelable, CheckoutPresentation {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Both enums are stored by name and rebuilt with valueOf, so the writer and reader
            // must share the same constants.
            writeString(flowType.name)
            writeString(shippingFlowType.name)
            when (shippingSavingsBanner) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    shippingSavingsBanner.writeToParcel(this, flags)
                }
            }
            // This second presence flag is written after any banner data, so the reader must
            // consume the banner block fully before reading this int.
            when (shipping) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    shipping.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderPresentation> {
        override fun createFromParcel(parcel: Parcel): OrderPresentation {
            return with(parcel) {
                val flowType = OrderFlowType.valueOf(readString() as String)
                val shippingFlowType = ShippingFlowType.valueOf(readString() as String)
                // Any non-zero flag means a banner follows; for example, reading 1 decodes a
                // ShippingSavingsBanner before the shipping flag is read.
                val shippingSavingsBanner = when (readInt()) {
                    0 -> null
                    else -> ShippingSavingsBanner.CREATOR.createFromParcel(this)
                }
                // A flag of 0 leaves shipping null; otherwise a ShippingAddressPresentation record
                // is decoded from the next bytes.
                val shipping = when (readInt()) {
                    0 -> null
                    else -> ShippingAddressPresentation.CREATOR.createFromParcel(this)
                }
                // Arguments are positional, so they must match the constructor order: flow,
                // shipping flow, banner, shipping.
                OrderPresentation(flowType, shippingFlowType, shippingSavingsBanner, shipping)
            }
        }

        override fun newArray(size: Int): Array<OrderPresentation?> {
            return arrayOfNulls(size)
        }
    }
}
