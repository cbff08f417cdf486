/*
 * One row of the shipping-option list: carrier and delivery texts, logos, the price and the
 * discounted price, the address the option delivers to, and the locator prefix for accessibility.
 * Parcels by hand (the discounted price is either a plain string or a string resource) so the
 * screen's last list can be kept in the saved state. The rows read some fields under shorter
 * names, given below.
 */
package com.dravador.shipping.shippingoption

import android.os.Parcel
import android.os.Parcelable
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.models.address.Address
import com.dravador.models.shipping.DeliveryType

data class ShippingOptionUiItem(
    val isSelected: Boolean,
    val carrierLogoUrl: String?,
    val pickupEcoFriendlyImage: String?,
    val carrierDisplayText: String,
    val entityDisplayText: String?,
    val price: String,
    val discountedPrice: Format?,
    val deliveryType: DeliveryType,
    val addressInfo: Address?,
    val accessibilityText: String
) : Parcelable {

    val address: Address? get() = addressInfo
    val title: String get() = carrierDisplayText
    val subTitle: String? get() = entityDisplayText
    val providerLogoUrl: String? get() = carrierLogoUrl
    val pickupEcoImgUrl: String? get() = pickupEcoFriendlyImage
    val shippingAmount: String get() = price
    val discountedShippingAmount: Format? get() = discountedPrice
    val locatorPrefix: String get() = accessibilityText

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(carrierLogoUrl)
        parcel.writeString(pickupEcoFriendlyImage)
        parcel.writeString(carrierDisplayText)
        parcel.writeString(entityDisplayText)
        parcel.writeString(price)
        when (discountedPrice) {
            null -> parcel.writeInt(0)
            is StringOnly -> {
                parcel.writeInt(1)
                parcel.writeString(discountedPrice.value)
            }
            is StringResOnly -> {
                parcel.writeInt(2)
                parcel.writeInt(discountedPrice.res)
            }
            else -> throw IllegalStateException("Cannot keep $discountedPrice")
        }
        parcel.writeString(deliveryType.name)
        parcel.writeParcelable(addressInfo, flags)
        parcel.writeString(accessibilityText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingOptionUiItem> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = ShippingOptionUiItem(
                isSelected = parcel.readInt() == 1,
                carrierLogoUrl = parcel.readString(),
                pickupEcoFriendlyImage = parcel.readString(),
                carrierDisplayText = parcel.readString()!!,
                entityDisplayText = parcel.readString(),
                price = parcel.readString()!!,
                discountedPrice = when (parcel.readInt()) {
                    1 -> StringOnly(parcel.readString()!!)
                    2 -> StringResOnly(parcel.readInt())
                    else -> null
                },
                deliveryType = DeliveryType.valueOf(parcel.readString()!!),
                addressInfo = parcel.readParcelable(Address::class.java.classLoader),
                accessibilityText = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ShippingOptionUiItem?> = arrayOfNulls(size)
        }
    }
}
