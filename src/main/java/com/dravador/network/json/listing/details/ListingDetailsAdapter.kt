/*
 * Converts listing details between the JSON-shaped ListingDetailsJsonImpl and the ListingDetails
 * model, for Moshi through its @FromJson and @ToJson methods. Reading resolves the origin domain,
 * each destination domain and the country of origin against the domains held in DomainsStore.
 * Every nested object, list element and money value is then handed to the matching injected
 * adapter. Writing reverses each step, reducing domains to their names and the country of origin
 * to its id. The only shared state read is DomainsStore's domains, and the nested adapters are
 * called directly rather than looked up through Moshi.
 */
package com.dravador.network.json.listing.details

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.details.ListingDetails
import com.dravador.models.listing.discount.toShippingDiscountType
import com.dravador.models.listing.discount.toServerString
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.feed.FeedContextAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.offer.OfferDataAdapter
import com.dravador.network.json.listing.price.PriceDropAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter
import com.dravador.network.json.listing.social.comment.CommentAdapter
import com.dravador.network.json.listing.social.like.LikeAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * Anvil contributes this class into AppComponent's multibound set of JsonAdapterMarker, so it is
 * registered alongside the other adapters rather than referenced by name. Each constructor
 * parameter is a nested adapter this one calls directly, plus DomainsStore for domain lookups.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class ListingDetailsAdapter @Inject constructor(
    private val offerDataAdapter: OfferDataAdapter,
    private val priceDropAdapter: PriceDropAdapter,
    private val videoAdapter: ListingVideoAdapter,
    private val commentAdapter: CommentAdapter,
    private val likeAdapter: LikeAdapter,
    private val feedContextAdapter: FeedContextAdapter,
    private val aggregatesAdapter: AggregatesAdapter,
    private val brandAdapter: ListingBrandAdapter,
    private val catalogAdapter: CatalogAdapter,
    private val colorAdapter: ListingColorAdapter,
    private val imageAdapter: ListingImageAdapter,
    private val domainsStore: DomainsStore,
    private val sizeItemAdapter: SizeItemAdapter,
    private val inventoryAdapter: InventoryAdapter,
    private val moneyAdapter: MoneyAdapter,
    private val privateInfoAdapter: SellerPrivateInfoAdapter,
    private val shippingDiscountAdapter: SellerShippingDiscountAdapter,
) : JsonAdapterMarker {
    /**
     * Moshi calls this after decoding the raw object into ListingDetailsJsonImpl, so only the
     * field mapping happens here. Some values go straight to an adapter with no null guard:
     * aggregates, catalog, covershot, displaySize, inventory, price and originalPrice, and the
     * lists images, comments and colors. Optional values go through ?.let or ?.map and stay null
     * when absent.
     */
    @FromJson
    fun fromJson(json: ListingDetailsJsonImpl): ListingDetails {
        // Resolved before with(json) because the domain is needed both for the country lookup
        // below and as the model's originDomain.
        val originDomain = domainsStore.domains.getDomain(json.originDomain)
        // Matches the raw id against the origin domain's list. If the list is null or holds no
        // entry with that id, the result is null. For example, an id absent from the list yields
        // countryOfOrigin = null, and toJson later writes null instead of that id.
        val countryOfOrigin = originDomain.countryOfOrigins?.find { it.id == json.countryOfOrigin }

        // Inside with(json) the locals originDomain and countryOfOrigin take precedence over
        // json's same-named properties, so those two arguments receive the resolved objects, not
        // the raw values. Renaming the locals would change which value those arguments receive.
        return with(json) {
            // callerHasOffered and inBundle default to false when missing, so a later toJson
            // writes false where the input had no value.
            ListingDetails(
                callerHasOffered = callerHasOffered ?: false,
                generatedStoryIds = generatedStoryIds,
                images = images.map { imageAdapter.fromJson(it) },
                offerData = offerData?.let { offerDataAdapter.fromJson(it) },
                priceDrop = priceDrop?.let(priceDropAdapter::fromJson),
                styleTags = styleTags,
                comments = comments.map { commentAdapter.fromJson(it) },
                likes = likes?.map {likeAdapter.fromJson(it) },
                feedContext = feedContext?.let { feedContextAdapter.fromJson(it) },
                aggregates = aggregatesAdapter.fromJson(aggregates),
                brand = brand?.let { brandAdapter.fromJson(it) },
                callerHasLiked = callerHasLiked,
                catalog = catalogAdapter.fromJson(catalog),
                colors = colors.map { colorAdapter.fromJson(it) },
                covershot = imageAdapter.fromJson(covershot),
                condition = condition?.toListingCondition(),
                createdAt = createdAt,
                creatorDisplayHandle = creatorDisplayHandle,
                creatorFbId = creatorFbId,
                creatorFullName = creatorFullName,
                creatorId = creatorId,
                creatorPictureUrl = creatorPictureUrl,
                creatorUserName = creatorUserName,
                description = description,
                destinationDomains = destinationDomains.map { domainsStore.domains.getDomain(it) },
                displaySize = sizeItemAdapter.fromJson(displaySize),
                firstPublishedAt = firstPublishedAt,
                hasOffer = hasOffer,
                id = id,
                inBundle = inBundle ?: false,
                inventory = inventoryAdapter.fromJson(inventory),
                isPoshPassEligible = isPoshPassEligible,
                lowestPrice = lowestPrice?.let { moneyAdapter.fromJson(it) },
                makeAvailableAt = makeAvailableAt,
                originalPrice = moneyAdapter.fromJson(originalPrice),
                originDomain = originDomain,
                pictureUrl = pictureUrl,
                price = moneyAdapter.fromJson(price),
                publishCount = publishCount,
                sellerPrivateInfo = sellerPrivateInfo?.let { privateInfoAdapter.fromJson(it) },
                sellerShippingDiscount = sellerShippingDiscount?.let { shippingDiscountAdapter.fromJson(it) },
                shippingDiscountType = shippingDiscountType?.toShippingDiscountType(),
                shortUrl = shortUrl,
                statusChangedAt = statusChangedAt,
                title = title,
                videos = videos?.map { videoAdapter.fromJson(it) },
                countryOfOrigin = countryOfOrigin
            )
        }
    }

    /**
     * Moshi calls this to turn the model into ListingDetailsJsonImpl, which it then encodes. It
     * mirrors fromJson field for field. Nullable fields stay null, and required nested values are
     * passed straight to their adapters.
     */
    @ToJson
    fun toJson(details: ListingDetails): ListingDetailsJsonImpl {
        // Inside with(details) every bare name on the right reads the model's property, while the
        // names on the left are ListingDetailsJsonImpl parameters.
        return with(details) {
            // Domains go out as their names, the form getDomain takes on the way in. The country
            // of origin goes out as its id, so a country that resolved to null when reading is
            // written as null.
            ListingDetailsJsonImpl(
                callerHasOffered = callerHasOffered,
                generatedStoryIds = generatedStoryIds,
                images = images.map { image -> imageAdapter.toJson(image) },
                offerData = offerData?.let { offerDataAdapter.toJson(it) },
                priceDrop = priceDrop?.let(priceDropAdapter::toJson),
                styleTags = styleTags,
                comments = comments.map { comment -> commentAdapter.toJson(comment) },
                likes =  likes?.map { likeAdapter.toJson(it) },
                feedContext = feedContext?.let { feedContextAdapter.toJson(it) },
                id = id,
                creatorUserName = creatorUserName,
                title = title,
                description = description,
                createdAt = createdAt,
                firstPublishedAt = firstPublishedAt,
                creatorFullName = creatorFullName,
                pictureUrl = pictureUrl,
                covershot = imageAdapter.toJson(covershot),
                creatorPictureUrl = creatorPictureUrl,
                condition = condition?.toServerString(),
                creatorFbId = creatorFbId,
                creatorId = creatorId,
                callerHasLiked = callerHasLiked,
                publishCount = publishCount,
                shortUrl = shortUrl,
                brand = brand?.let { brandAdapter.toJson(it) },
                statusChangedAt = statusChangedAt,
                creatorDisplayHandle = creatorDisplayHandle,
                colors = colors.map { colorAdapter.toJson(it) },
                catalog = catalogAdapter.toJson(catalog),
                hasOffer = hasOffer,
                aggregates = aggregatesAdapter.toJson(aggregates),
                inventory = inventoryAdapter.toJson(inventory),
                displaySize = sizeItemAdapter.toJson(displaySize),
                inBundle = inBundle,
                makeAvailableAt = makeAvailableAt,
                price = moneyAdapter.toJson(price),
                lowestPrice = lowestPrice?.let { moneyAdapter.toJson(it) },
                originalPrice = moneyAdapter.toJson(originalPrice),
                originDomain = originDomain.name,
                destinationDomains = destinationDomains.map { it.name },
                sellerPrivateInfo = sellerPrivateInfo?.let { privateInfoAdapter.toJson(it) },
                isPoshPassEligible = isPoshPassEligible,
                sellerShippingDiscount = sellerShippingDiscount?.let { shippingDiscountAdapter.toJson(it) },
                shippingDiscountType = shippingDiscountType?.toServerString(),
                videos = videos?.map { video -> videoAdapter.toJson(video) },
                countryOfOrigin = countryOfOrigin?.id
            )
        }
    }
}
