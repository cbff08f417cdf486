/*
 * Declares the read-only view of a listing summary, built on top of the draft summary contract.
 * Members marked override come from IDraftSummary and are restated here with the types shown. The
 * others add creator identity, timestamps, social aggregates, the caller's like and offer state,
 * and extra pricing and shipping data.
 */
package com.dravador.models.listing.summary

import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.draft.catalog.IDraftCatalog
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.models.listing.draft.summary.IDraftSummary
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.social.aggregate.Aggregates
import com.dravador.models.listing.video.ListingVideo

import java.time.ZonedDateTime

interface IListingSummary : IDraftSummary {
    val aggregates: Aggregates
    override val brand: ListingBrand?
    val callerHasLiked: Boolean
    /**
     * Non-null here, so every implementation must supply a catalog.
     */
    override val catalog: IDraftCatalog
    override val colors: List<ListingColor>
    override val condition: ListingCondition?
    override val covershot: ListingImage
    val createdAt: ZonedDateTime
    val creatorDisplayHandle: String
    /**
     * Nullable, unlike the other creator fields, so callers must handle its absence.
     */
    val creatorFbId: String?
    val creatorFullName: String
    val creatorId: String
    val creatorPictureUrl: String
    val creatorUserName: String
    override val description: String
    val destinationDomains: List<Domain>
    val displaySize: SizeItem
    /**
     * Nullable, while createdAt and statusChangedAt are always present.
     */
    val firstPublishedAt: ZonedDateTime?
    val hasOffer: Boolean
    override val id: String
    val inBundle: Boolean
    override val inventory: Inventory
    /**
     * Three-valued: null stays distinct from false.
     */
    val isPoshPassEligible: Boolean?
    val lowestPrice: Money?
    override val makeAvailableAt: ZonedDateTime?
    override val originDomain: Domain
    override val originalPrice: Money
    val pictureUrl: String
    override val price: Money
    val publishCount: Int
    override val sellerPrivateInfo: SellerPrivateInfo?
    override val sellerShippingDiscount: SellerShippingDiscount?
    val shippingDiscountType: ShippingDiscountType?
    val shortUrl: String?
    val statusChangedAt: ZonedDateTime
    override val title: String
    /**
     * Null and an empty list are distinct values.
     */
    override val videos: List<ListingVideo>?
}
