/*
 * Defines the inputs the seller offer flow can start from, as a sealed set of Parcelable modes. A
 * single listing or a bundle carries its full price, image, title, domain and discount data, while
 * a deep-link listing carries only an id. Each concrete class writes its own Parcel format by
 * hand, and its CREATOR must read the fields back in exactly the order writeToParcel wrote them.
 * Because the hierarchy is sealed, a when over SellerOfferMode or WithInfo is exhaustive.
 */
package com.dravador.offer.seller

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.ListingAndSize

/**
 * Describes what data the seller offer flow starts with.
 */
sealed interface SellerOfferMode : Parcelable {

    /**
     * Modes that already carry the listing or bundle info needed for the offer.
     */
    sealed interface WithInfo : SellerOfferMode {
        /**
         * Both Listing and Bundle carry these shared fields, so code holding a WithInfo can read
         * them without checking which kind it has.
         */
        val id: String
        val totalPrice: Money
        val imageUrl: String
        val title: String
        val domain : Domain
        val discountType : String?
        val existingDiscount : SellerShippingDiscount?

        /**
         * Offer info for a single listing.
         */
        data class Listing(
            override val id: String,
            override val totalPrice: Money,
            override val imageUrl: String,
            override val title: String,
            override val domain : Domain,
            override val discountType : String?,
            override val existingDiscount : SellerShippingDiscount?
        ) : WithInfo, Parcelable {
            // Returning 0 means none of the written values are file descriptors.
            override fun describeContents(): Int {
                return 0
            }

            // This order is the wire format, and createFromParcel reads the same seven values in
            // the same sequence. The nullable discountType and existingDiscount are written as
            // they are, so a null comes back as null.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeParcelable(totalPrice, flags)
                parcel.writeString(imageUrl)
                parcel.writeString(title)
                parcel.writeParcelable(domain, flags)
                parcel.writeString(discountType)
                parcel.writeParcelable(existingDiscount, flags)
            }

            companion object CREATOR : Parcelable.Creator<Listing> {
                override fun createFromParcel(parcel: Parcel): Listing {
                    // The !! on id, price, image URL, title and domain makes a parcel without them
                    // throw NullPointerException instead of building a partial Listing. Listing's
                    // class loader resolves the nested Money and Domain types.
                    return Listing(
                        parcel.readString()!!,
                        parcel.readParcelable<Money>(SellerOfferMode.WithInfo.Listing::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<Domain>(SellerOfferMode.WithInfo.Listing::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readParcelable(SellerOfferMode.WithInfo.Listing::class.java.classLoader),
                    )
                }

                /**
                 * Android uses newArray when reading arrays of this type, and it gets an array of
                 * nulls that it fills in later.
                 */
                override fun newArray(size: Int): Array<Listing?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Offer info for a bundle of listings.
         */
        data class Bundle(
            override val id: String,
            override val totalPrice: Money,
            override val imageUrl: String,
            override val title: String,
            override val domain: Domain,
            override val discountType : String?,
            override val existingDiscount: SellerShippingDiscount?,
            val originalPrice : Money,
            val discountPercent : Int,
            val sellerDiscount : Money,
            val products : List<ListingAndSize>
        ) : WithInfo, Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The seven shared fields are written first, in the same order Listing uses. The
             * bundle-only values come after them, so the reader must take the shared fields before
             * the bundle ones.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeParcelable(totalPrice, flags)
                parcel.writeString(imageUrl)
                parcel.writeString(title)
                parcel.writeParcelable(domain, flags)
                parcel.writeString(discountType)
                parcel.writeParcelable(existingDiscount, flags)
                parcel.writeParcelable(originalPrice, flags)
                parcel.writeInt(discountPercent)
                parcel.writeParcelable(sellerDiscount, flags)
                // The list is written as a count followed by each element, so the reader knows how
                // many items to take. An empty list writes only 0.
                parcel.writeInt(products.size)
                products.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<Bundle> {
                override fun createFromParcel(parcel: Parcel): Bundle {
                    return Bundle(
                        parcel.readString()!!,
                        parcel.readParcelable<Money>(SellerOfferMode.WithInfo.Bundle::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<Domain>(SellerOfferMode.WithInfo.Bundle::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readParcelable(SellerOfferMode.WithInfo.Bundle::class.java.classLoader),
                        parcel.readParcelable<Money>(SellerOfferMode.WithInfo.Bundle::class.java.classLoader)!!,
                        parcel.readInt(),
                        parcel.readParcelable<Money>(SellerOfferMode.WithInfo.Bundle::class.java.classLoader)!!,
                        (0 until parcel.readInt()).map {
                            // This reads exactly as many items as the count says. For a count of 3
                            // it reads three ListingAndSize values, in the order they were
                            // written. A null element makes it throw.
                            parcel.readParcelable<ListingAndSize>(SellerOfferMode.WithInfo.Bundle::class.java.classLoader)!!
                        }
                    )
                }

                /**
                 * Same array factory as Listing, used when Android reads Bundle arrays.
                 */
                override fun newArray(size: Int): Array<Bundle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Mode that only knows the listing id.
     */
    data class DeepLinkListing(val id: String) : SellerOfferMode, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the id is written, so this mode's parcel holds a single string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<DeepLinkListing> {
            override fun createFromParcel(parcel: Parcel): DeepLinkListing {
                // A missing id string throws NullPointerException here instead of producing a mode
                // with no id.
                return DeepLinkListing(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeepLinkListing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
