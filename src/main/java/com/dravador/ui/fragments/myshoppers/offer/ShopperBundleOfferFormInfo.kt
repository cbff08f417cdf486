/*
 * Parcels a bundle offer form's percentage change and optional shipping discount, writing the
 * float first, then a presence flag, then the discount's fields only when it is present.
 */
package com.dravador.ui.fragments.myshoppers.offer

import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.SellerShippingDiscount
import kotlinx.parcelize.parcelableCreator

data class ShopperBundleOfferFormInfo(
    val percentageChange: Float,
    val sellerShippingDiscount: SellerShippingDiscount?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(percentageChange)
        // Presence flag for the nullable discount
        if (sellerShippingDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The discount is written inline rather than with writeParcelable, so no class name
            // precedes it and the reader must call the discount's creator directly.
            sellerShippingDiscount.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopperBundleOfferFormInfo> {
        override fun createFromParcel(parcel: Parcel): ShopperBundleOfferFormInfo {
            // The read order mirrors the write order; a flag of 0 gives null and nothing further
            // is read.
            return ShopperBundleOfferFormInfo(
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcelableCreator<SellerShippingDiscount>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ShopperBundleOfferFormInfo?> {
            return arrayOfNulls(size)
        }
    }
}
