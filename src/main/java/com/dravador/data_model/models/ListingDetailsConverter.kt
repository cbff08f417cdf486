/*
 * Converts stored listing details into the domain listing model or into draft details, and turns a
 * domain listing into draft details. Both conversions from the stored model first convert the
 * origin domain. They then resolve the country of origin against that domain's list, so the
 * resolved country comes from the same domain as originDomain. The full conversion requires
 * several fields that the draft conversions accept as missing.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.toListingImage
import com.dravador.data_model.models.inner_models.toNew
import com.dravador.listing.editor.video.models.toNew
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.draft.details.DraftDetails

/**
 * Builds the full domain listing. requireNotNull makes it throw IllegalArgumentException when
 * originDomain, size_obj, originalPriceMoney, priceMoney or title is null, so it only succeeds on
 * complete data.
 */
fun ListingDetails.toNew(): com.dravador.models.listing.details.ListingDetails {
    // The origin domain is converted once and reused both for the lookup below and as originDomain
    // in the result.
    val domain = requireNotNull(originDomain).toNew()
    // Picks the first country whose id equals the stored countryOfOrigin. For example, with stored
    // id "a" and entries "b", "a", the second entry is chosen; with no match or no list, the
    // result gets null.
    val origin = domain.countryOfOrigins?.firstOrNull { it.id == countryOfOrigin }
    return com.dravador.models.listing.details.ListingDetails(
        caller_has_offered = caller_has_offered,
        generatedStoryIds = generatedStoryIds,
        images = pictures.map { it.toListingImage() },
        isOfferable = offerData?.toNew(),
        priceDrop = price_drop?.toNew(),
        styleTags = styleTags,
        videos = videos?.map { it.toNew() },
        comments = comments.map { it.toNew() },
        likes = likes?.map {it.toNew()},
        aggregates = aggregates.toNew(),
        brand = brand_obj?.toNew(),
        caller_has_liked = caller_has_liked,
        catalog = catalog.toNew(),
        colors = colors.map{ it.toNew() },
        covershot = cover_shot.toListingImage(),
        condition = condition?.toListingCondition(),
        createdAt = createdAt.toZoneDateTime(),
        creator_display_handle = creator_display_handle,
        creator_fb_id = creator_fb_id,
        creator_full_name = creator_full_name,
        creator_id = creator_id,
        creator_picture_url = creator_picture_url,
        creator_username = creator_username,
        description = description,
        destinationDomains = destinationDomains.map { it.toNew() },
        size = requireNotNull(size_obj).toNew(),
        originalFirstPublishedAt = originalFirstPublishedAt?.toZoneDateTime(),
        has_offer = has_offer,
        id = id,
        in_bundle = in_bundle,
        inventory = inventory.toNew(),
        isPoshPassEligible = isPoshPassEligible(),
        lowestPrice = lowestPriceMoney?.toNew(),
        makeAvailableAt = makeAvailableAt,
        originalPrice = requireNotNull(originalPriceMoney).toNew(),
        originDomain = domain,
        picture_url = picture_url,
        price = requireNotNull(priceMoney).toNew(),
        publish_count = publish_count,
        sellerPrivateInfo = sellerPrivateInfo?.toNew(),
        sellerShippingDiscount = sellerShippingDiscount?.toNew(),
        shippingDiscountType = shippingDiscountType?.toNew(),
        short_url = short_url,
        statusChangedAt = status_changed_at.toZoneDateTime(),
        title = requireNotNull(title),
        countryOfOrigin = origin
    )
}

/**
 * Builds draft details from stored data and maps most missing parts to null; only originDomain is
 * still required, and a null value throws IllegalArgumentException.
 */
fun ListingDetails.toDraftDetails(): DraftDetails {
    val domain = requireNotNull(originDomain).toNew()
    // Uses the same country lookup as toNew, so a draft gets the same resolved country as the full
    // listing would.
    val origin = domain.countryOfOrigins?.firstOrNull { it.id == countryOfOrigin }
    return DraftDetails(
        generatedStoryIds = generatedStoryIds,
        images = pictures?.map { it.toListingImage() },
        styleTags = styleTags,
        brand = brand_obj?.toNew(),
        catalog = catalog?.toDraftCatalog(),
        colors = colors.map { it.toNew() },
        covershot = cover_shot?.toListingImage(),
        condition = condition?.toListingCondition(),
        description = description,
        listingId = id,
        inventory = inventory?.toNew(),
        makeAvailableAt = makeAvailableAt,
        originalPrice = originalPriceMoney?.toNew(),
        price = priceMoney?.toNew(),
        sellerPrivateInfo = sellerPrivateInfo?.toNew(),
        sellerShippingDiscount = sellerShippingDiscount?.toNew(),
        title = title,
        videos = videos?.map { it.toNew() },
        originDomain = domain,
        countryOfOrigin = origin
    )
}

/**
 * Copies fields from an already converted domain listing without further mapping. Only catalog is
 * turned into a draft catalog, and countryOfOrigin is carried over as already resolved.
 */
fun com.dravador.models.listing.details.ListingDetails.toDraftDetails() = DraftDetails(
    generatedStoryIds = this.generatedStoryIds,
    images = this.images,
    styleTags = this.styleTags,
    brand = this.brand,
    catalog = this.catalog.toDraftCatalog(),
    colors = this.colors,
    covershot = this.covershot,
    condition = this.condition,
    description = this.description,
    listingId = this.id,
    inventory = this.inventory,
    makeAvailableAt = this.makeAvailableAt,
    originalPrice = this.originalPrice,
    price = this.price,
    sellerPrivateInfo = this.sellerPrivateInfo,
    sellerShippingDiscount = this.sellerShippingDiscount,
    title = this.title,
    videos = this.videos,
    originDomain = this.originDomain,
    countryOfOrigin = this.countryOfOrigin
)
