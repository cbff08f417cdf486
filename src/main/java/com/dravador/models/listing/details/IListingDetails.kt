/*
 * A published listing in full, as the details screen and the editor read it: everything a draft
 * holds, with its social state, seller and dates.
 */
package com.dravador.models.listing.details

import android.os.Parcelable
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.feed.FeedContext
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.discount.ShippingDiscountType
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.offer.OfferData
import com.dravador.models.listing.price.PriceDrop
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.social.aggregate.Aggregates
import com.dravador.models.listing.social.comment.Comment
import com.dravador.models.listing.social.like.Like
import com.dravador.models.listing.video.ListingVideo
import java.time.ZonedDateTime
import com.dravador.models.listing.draft.details.IDraftDetails

/**
 * Narrows the draft's nullable members where a published listing has them: images, catalog (as the
 * complete Catalog), colors, covershot, description, inventory, originalPrice, price and title are
 * non-null here. Code reading an IListingDetails can skip the null checks it needs for an
 * IDraftDetails.
 */
interface IListingDetails : IDraftDetails, Parcelable {
    val callerHasOffered: Boolean
    /**
     * Redeclared with the same nullable type as in IDraftDetails. Like styleTags, videos and
     * countryOfOrigin, it is not narrowed.
     */
    override val generatedStoryIds: List<String>?
    override val images: List<ListingImage>
    val offerData: OfferData?
    val priceDrop: PriceDrop?
    override val styleTags: List<String>?
    val comments: List<Comment>
    val feedContext: FeedContext?
    val likes: List<Like>?
    val aggregates: Aggregates
    /**
     * Stays nullable as in the draft, so a published listing's type allows it to have no brand.
     */
    override val brand: ListingBrand?
    val callerHasLiked: Boolean
    /**
     * Catalog, not IDraftCatalog, so department and category are non-null here. Subcategories may
     * still be null when none were given.
     */
    override val catalog: Catalog
    override val colors: List<ListingColor>
    override val covershot: ListingImage
    override val condition: ListingCondition?
    val createdAt: ZonedDateTime
    val creatorDisplayHandle: String
    val creatorFbId: String?
    val creatorFullName: String
    val creatorId: String
    val creatorPictureUrl: String
    val creatorUserName: String
    override val description: String
    val destinationDomains: List<Domain>
    val displaySize: SizeItem
    /**
     * Nullable, unlike createdAt and statusChangedAt, which this type requires.
     */
    val firstPublishedAt: ZonedDateTime?
    val hasOffer: Boolean
    /**
     * The same non-null id as the draft's, so a listing keeps its id whether it is read as a draft
     * or as published.
     */
    override val id: String
    val inBundle: Boolean
    override val inventory: Inventory
    val isPoshPassEligible: Boolean?
    val lowestPrice: Money?
    override val makeAvailableAt: ZonedDateTime?
    override val originalPrice: Money
    override val originDomain: Domain
    val pictureUrl: String
    override val price: Money
    val publishCount: Int
    override val sellerPrivateInfo: SellerPrivateInfo?
    override val sellerShippingDiscount: SellerShippingDiscount?
    val shippingDiscountType: ShippingDiscountType?
    val shortUrl: String?
    val statusChangedAt: ZonedDateTime
    override val title: String
    override val videos: List<ListingVideo>?
    override val countryOfOrigin: CountryOfOrigin?
}
