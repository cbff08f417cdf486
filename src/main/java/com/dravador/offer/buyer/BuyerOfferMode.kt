/*
 * Two kinds of offer context share one contract: a single listing in one size, or a bundle of
 * several listings with pricing details. Each kind carries its own hand-written Parcelable code,
 * so an offer can be passed between Android components. writeToParcel writes the fields in a fixed
 * sequence, and the matching CREATOR reads them back in exactly that sequence. Adding or
 * reordering a field therefore means changing both sides together; otherwise every later read gets
 * the wrong value.
 */
package com.dravador.offer.buyer

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.ListingAndSize
import com.dravador.models.listing.size.SizeItem

/**
 * Parameters that specify the context of the offer.
 * Listing is an offer on a single product listing in a given size.
 * PoshBundle is an offer on a bundle of listings.
 *
 * Manually implements Parcelable
 * Child classes must have a public static final field called CREATOR
 */
sealed interface BuyerOfferMode : Parcelable {
    val id: String
    val buyerId: String
    val sellerId: String
    val itemOriginDomain: Domain
    val totalPrice: Money
    val imageUrl: String
    val title: String
    val isBuyNowDisabled: Boolean

    /**
     * Offer on one listing; size is the only field beyond the shared ones.
     */
    data class Listing(
        override val id: String,
        override val sellerId: String,
        override val buyerId: String,
        override val totalPrice: Money,
        override val itemOriginDomain: Domain,
        override val imageUrl: String,
        override val title: String,
        override val isBuyNowDisabled: Boolean,
        val size: SizeItem,
    ) : BuyerOfferMode {


        /**
         * The write sequence here matches the positional argument order in createFromParcel below:
         * three strings, two parcelables, two strings, one int and a final parcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.id)
            dest.writeString(this.sellerId)
            dest.writeString(this.buyerId)
            // Money, Domain and SizeItem are nested parcelables, which createFromParcel reads back
            // using Listing's class loader.
            dest.writeParcelable(this.totalPrice, flags)
            dest.writeParcelable(this.itemOriginDomain, flags)
            dest.writeString(this.imageUrl)
            dest.writeString(this.title)
            // The boolean is stored as an int; on reading, any nonzero value becomes true, so 1
            // gives true and 0 gives false.
            dest.writeInt(if (this.isBuyNowDisabled) 1 else 0)
            dest.writeParcelable(this.size, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Listing> = object : Parcelable.Creator<Listing> {
                override fun createFromParcel(parcel: Parcel): Listing {
                    // Each value is cast to a non-null type, so a null string or parcelable read
                    // from the parcel throws instead of building a Listing.
                    return Listing(
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readParcelable(Listing::class.java.classLoader) as Money,
                        parcel.readParcelable(Listing::class.java.classLoader) as Domain,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readInt() != 0,
                        parcel.readParcelable(Listing::class.java.classLoader) as SizeItem,
                    )
                }

                // This is called by the framework to hold several Listings; every slot starts as
                // null.
                override fun newArray(size: Int): Array<Listing?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Offer on a bundle; the extra fields are the original price, the discount percent, the seller
     * discount and the bundled items.
     */
    data class PoshBundle(
        override val id: String,
        override val sellerId: String,
        override val buyerId: String,
        override val totalPrice: Money,
        override val itemOriginDomain: Domain,
        override val imageUrl: String,
        override val title: String,
        override val isBuyNowDisabled: Boolean,
        val originalPrice: Money,
        val discountPercent: Int,
        val sellerDiscount: Money,
        val items: List<ListingAndSize>,
    ) : BuyerOfferMode {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            parcel.writeString(this.sellerId)
            parcel.writeString(this.buyerId)
            parcel.writeParcelable(this.totalPrice, flags)
            parcel.writeParcelable(this.itemOriginDomain, flags)
            parcel.writeString(this.imageUrl)
            parcel.writeString(this.title)
            parcel.writeInt(if (this.isBuyNowDisabled) 1 else 0)
            parcel.writeParcelable(this.originalPrice, flags)
            // The discount percent is written as a plain int, and the reader takes it back
            // unchanged.
            parcel.writeInt(discountPercent)
            parcel.writeParcelable(this.sellerDiscount, flags)
            // Item count first, then each item
            parcel.writeInt(items.size)
            // Each item is a separate parcelable, so an empty list writes only the count 0.
            items.forEach { parcel.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PoshBundle> = object : Parcelable.Creator<PoshBundle> {

                override fun createFromParcel(parcel: Parcel): PoshBundle {
                    // The strings stay nullable here and are checked with !! only when the
                    // PoshBundle is built, so a null fails at that point.
                    val id = parcel.readString()
                    val sellerId = parcel.readString()
                    val buyerId = parcel.readString()
                    val totalPrice =
                        parcel.readParcelable(PoshBundle::class.java.classLoader) as Money
                    val itemOriginDomain =
                        parcel.readParcelable(PoshBundle::class.java.classLoader) as Domain
                    val imageUrl = parcel.readString()
                    val title = parcel.readString()
                    // This is kept as the raw int and becomes a boolean only in the constructor
                    // call below.
                    val isBuyNowDisabled = parcel.readInt()
                    val originalPrice =
                        parcel.readParcelable(PoshBundle::class.java.classLoader) as Money
                    val discountPercent = parcel.readInt()
                    val sellerDiscount =
                        parcel.readParcelable(PoshBundle::class.java.classLoader) as Money
                    // The count drives how many items are read. For example, 3 reads three
                    // ListingAndSize parcelables, and 0 leaves the list empty.
                    val numItems = parcel.readInt()
                    val items = mutableListOf<ListingAndSize>()
                    repeat(numItems) {
                        val item =
                            parcel.readParcelable(PoshBundle::class.java.classLoader) as ListingAndSize
                        items.add(item)
                    }

                    // These arguments follow the constructor's parameter order; sellerId comes
                    // before buyerId, the same as in the write sequence.
                    return PoshBundle(
                        id!!,
                        sellerId!!,
                        buyerId!!,
                        totalPrice,
                        itemOriginDomain,
                        imageUrl!!,
                        title!!,
                        isBuyNowDisabled != 0,
                        originalPrice,
                        discountPercent,
                        sellerDiscount,
                        items
                    )
                }

                // This allocates an array for the framework, with every slot null.
                override fun newArray(size: Int): Array<PoshBundle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
