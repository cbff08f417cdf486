/*
 * Bundles the optional display pieces of a listing details screen (system messages, banners,
 * similar listing, edit info, native banners, shipping discount info and a buy now action) and
 * serializes them into an Android Parcel. Every field is written as a 0/1 presence flag followed,
 * when present, by its data, and the two lists add an element count before their items.
 * createFromParcel reads everything back in exactly the same sequence, so adding, removing or
 * reordering a field must change both methods together.
 */
package com.dravador.models.listing.presentation

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.listing.presentation.buynow.BuyNowAction
import com.dravador.models.listing.presentation.edit.EditListingInfo
import com.dravador.models.listing.presentation.similar.SimilarListing
import com.dravador.models.presentation.banner.NativePromoBanner
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.models.presentation.message.SystemMessage
import com.dravador.models.presentation.shipping.ShippingDiscountDisplayInfo
import kotlinx.parcelize.parcelableCreator

data class ListingDetailsPresentation(
    val systemMessages: List<SystemMessage>?,
    val banner: PromoBanner?,
    val similarListing: SimilarListing?,
    val editListingInfo: EditListingInfo?,
    val nativeBanners: List<NativePromoBanner>?,
    val discountDisplayInfo: ShippingDiscountDisplayInfo?,
    val buyNowAction: BuyNowAction?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For a list the layout is flag, size, then each item; for example two messages write
            // 1, 2, message, message, while an empty list writes 1, 0 and reads back as an empty
            // list rather than null.
            if (systemMessages == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(systemMessages.size)
                systemMessages.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // Single objects use only the flag; each nested writeToParcel must write exactly what
            // its CREATOR later reads, or every field after it is misaligned.
            if (banner == null) {
               parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                banner.writeToParcel(parcel, flags)
            }
            if (similarListing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                similarListing.writeToParcel(parcel, flags)
            }
            if (editListingInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editListingInfo.writeToParcel(parcel, flags)
            }
            if (nativeBanners == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(nativeBanners.size)
                nativeBanners.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (discountDisplayInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                discountDisplayInfo.writeToParcel(parcel, flags)
            }
            if (buyNowAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                buyNowAction.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
           return 0
        }

        companion object CREATOR : Parcelable.Creator<ListingDetailsPresentation> {
            override fun createFromParcel(parcel: Parcel): ListingDetailsPresentation {
                // Constructor arguments are evaluated left to right, so the readInt flags are
                // consumed in the same order writeToParcel wrote them.
                return ListingDetailsPresentation(
                    if (parcel.readInt() == 0) null else {
                        val systemMessages = arrayListOf<SystemMessage>()
                        // The count written before the items decides how many SystemMessage
                        // objects are read; zero leaves the list empty.
                        val length = parcel.readInt()
                        for (i in 0 until length) {
                            systemMessages.add(parcelableCreator<SystemMessage>().createFromParcel(parcel))
                        }
                        systemMessages
                    },
                    if (parcel.readInt() == 0) null else PromoBanner.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SimilarListing.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else EditListingInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        val banners = arrayListOf<NativePromoBanner>()
                        // Native banners are rebuilt the same way, into an ArrayList whose size
                        // matches the written count.
                        val length = parcel.readInt()
                        for (i in 0 until length) {
                            banners.add(NativePromoBanner.CREATOR.createFromParcel(parcel))
                        }
                        banners
                    },
                    if (parcel.readInt() == 0) null else parcelableCreator<ShippingDiscountDisplayInfo>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BuyNowAction.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Returns a null-filled array of the requested size, as Parcelable.Creator requires
             * for unparcelling arrays of this type.
             */
            override fun newArray(size: Int): Array<ListingDetailsPresentation?> {
               return arrayOfNulls(size)
            }
        }
}
