/*
 * Parcels a bundle offer as its id, offer price and per-listing size quantities; the quantities
 * are nested inline through PostSizeQuantity's own write and create methods, so both sides must
 * keep the same field order.
 */
package com.dravador.ui.fragments.myshoppers.offer

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money

data class ShopperBundleOfferInfo(
    val bundleId: String,
    val offerPrice: Money,
    val postsSizeQuantities: List<PostSizeQuantity>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bundleId)
        // writeParcelable records the class name, which is why the reader passes a class loader to
        // readParcelable.
        parcel.writeParcelable(offerPrice, flags)
        parcel.writeInt(postsSizeQuantities.size)
        postsSizeQuantities.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field for Android's parcel lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopperBundleOfferInfo> = object : Parcelable.Creator<ShopperBundleOfferInfo> {
            override fun createFromParcel(parcel: Parcel): ShopperBundleOfferInfo {
                val bundleId = parcel.readString()
                val price = parcel.readParcelable<Money>(ShopperBundleOfferInfo::class.java.classLoader) as Money

                // The count sets how many nested reads follow; for example, a count of 2 runs two
                // PostSizeQuantity reads, and 0 runs none.
                val sizesQuantitiesSize = parcel.readInt()
                val sizesQuantities = ArrayList<PostSizeQuantity>(sizesQuantitiesSize)
                repeat(sizesQuantitiesSize) {
                    sizesQuantities.add(PostSizeQuantity.createFromParcel(parcel))
                }

                return ShopperBundleOfferInfo(
                    bundleId = bundleId!!,
                    offerPrice = price,
                    postsSizeQuantities = sizesQuantities
                )
            }

            override fun newArray(size: Int): Array<ShopperBundleOfferInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
