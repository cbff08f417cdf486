/*
 * Models what a seller offer is built around: either a single listing or a bundle, as a sealed
 * Parcelable type that can pass through Android parcels. Both variants share identity, title,
 * image, price, domain and optional discount fields, and the bundle adds a pricing breakdown and
 * its products. Each variant writes its fields in a fixed order in writeToParcel, and its CREATOR
 * reads them back in exactly that order, so the two methods must always change together.
 */
package com.dravador.offer.seller

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.ListingAndSize

/**
 * Sealed, so a when over it covers only Listing and Bundle.
 */
sealed interface TypeState : Parcelable {
    val id: String
    val title: String
    val imageUrl: String
    val price: Money
    val domain: Domain

    /**
     * Both discount fields may be null; they are written with nullable parcel calls and read back
     * without a non-null assertion.
     */
    val discountType: String?
    val existingDiscount: SellerShippingDiscount?

    data class Listing(
        override val id: String,
        override val title: String,
        override val imageUrl: String,
        override val price: Money,
        override val domain: Domain,
        override val discountType: String?,
        override val existingDiscount: SellerShippingDiscount?
    ) : TypeState {
        override fun describeContents(): Int {
            return 0
        }

        // The order of these writes is the format that createFromParcel reads; inserting or
        // reordering a write shifts every later read.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeString(imageUrl)
            out.writeParcelable(price, flags)
            out.writeParcelable(domain, flags)
            out.writeString(discountType)
            out.writeParcelable(existingDiscount, flags)
        }

        companion object CREATOR : Parcelable.Creator<Listing> {
            override fun createFromParcel(parcel: Parcel): Listing {
                // Arguments are read by position in the constructor's order, matching
                // writeToParcel; the first five use !! so a parcel missing them throws instead of
                // building a partial Listing.
                return Listing(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(Listing::class.java.classLoader)!!,
                    parcel.readParcelable(Listing::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readParcelable(Listing::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Listing?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds originalPrice, discountPercent, sellerDiscount and the contained products to the shared
     * fields; these extra fields are parceled after the shared ones.
     */
    data class Bundle(
        override val id: String,
        override val title: String,
        override val imageUrl: String,
        override val price: Money,
        override val domain: Domain,
        override val discountType: String?,
        override val existingDiscount: SellerShippingDiscount?,
        val originalPrice: Money,
        val discountPercent: Int,
        val sellerDiscount: Money,
        val products: List<ListingAndSize>
    ) : TypeState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeString(imageUrl)
            out.writeParcelable(price, flags)
            out.writeParcelable(domain, flags)
            out.writeString(discountType)
            out.writeParcelable(existingDiscount, flags)
            out.writeParcelable(originalPrice, flags)
            out.writeInt(discountPercent)
            out.writeParcelable(sellerDiscount, flags)
            // The product list is written as a count followed by each element, because the reader
            // needs the count to know how many parcelables follow; an empty list writes just 0.
            out.writeInt(products.size)
            products.forEach { out.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Bundle> {
            override fun createFromParcel(parcel: Parcel): Bundle {
                return Bundle(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(Bundle::class.java.classLoader)!!,
                    parcel.readParcelable(Bundle::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readParcelable(Bundle::class.java.classLoader),
                    parcel.readParcelable(Bundle::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readParcelable(Bundle::class.java.classLoader)!!,
                    buildList {
                        // Reads the count written first, then that many products; a count of 3
                        // yields a three-element list, and a count of 0 yields an empty list.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(Bundle::class.java.classLoader)!!)
                        }
                    },
                )
            }

            /**
             * Lets the framework allocate typed arrays of Bundle, with every slot starting as
             * null.
             */
            override fun newArray(size: Int): Array<Bundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
