/*
 * The shipping option chosen for a checkout: its carrier and where it delivers.
 * Parcelled by hand, as the checkout models that hold it read it through CREATOR.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.shipping.DeliveryInfo
import com.dravador.models.shipping.ShippingCarrierInfo
import kotlinx.parcelize.parcelableCreator

data class ShippingMethodInfo(
    val shippingCarrierInfo: ShippingCarrierInfo,
    val deliveryInfo: DeliveryInfo
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        shippingCarrierInfo.writeToParcel(parcel, flags)
        deliveryInfo.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShippingMethodInfo> {
        override fun createFromParcel(parcel: Parcel) = ShippingMethodInfo(
            shippingCarrierInfo = parcelableCreator<ShippingCarrierInfo>().createFromParcel(parcel),
            deliveryInfo = parcelableCreator<DeliveryInfo>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShippingMethodInfo?> = arrayOfNulls(size)
    }
}
