/*
 * Converts listing data into the newer model types: the older ListingDetails becomes either
 * DraftDetails (the editor's draft) or the newer ListingDetails, and the newer ListingDetails can
 * also become DraftDetails. Each conversion copies fields one by one and hands nested values to
 * their own converters, such as toNew, toListingImage, toListingCondition and toDraftCatalog. The
 * two conversions that start from the older model convert the origin domain first and reuse it to
 * resolve the country of origin. They fail fast with IllegalArgumentException when a field they
 * require is null.
 */
package com.dravador.data.models

import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.inner_models.FeedContext
import com.dravador.data_model.models.inner_models.toListingImage
import com.dravador.data_model.models.inner_models.toNew
import com.dravador.data_model.models.toNew
import com.dravador.listing.editor.video.models.toNew
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.utils.toZonedDateTime

/**
 * Nullable nested values stay null through safe calls, so a draft can have no pictures, brand,
 * catalog or prices. Only originDomain is required. When it is null, the call throws before any
 * other field is read.
 */
fun ListingDetails.toDraftDetails(): DraftDetails {
    // The domain is converted once, and that one result is used for both originDomain and the
    // country lookup. If the domain has no country list or no entry matches the id,
    // countryOfOrigin ends up null.
    val domain = requireNotNull(originDomain).toNew()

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
        id = id,
        inventory = inventory?.toNew(),
        makeAvailableAt = makeAvailableAt,
        originalPrice = originalPriceMoney?.toNew(),
        price = priceMoney?.toNew(),
        sellerPrivateInfo = sellerPrivateInfo?.toNew(),
        sellerShippingDiscount = sellerShippingDiscount?.toNew(),
        title = title,
        videos = videos?.map { it.toNew() },
        originDomain = domain,
        // The country of origin is looked up by id among the origin domain's countries.
        countryOfOrigin = domain.countryOfOrigins?.firstOrNull { it.id == countryOfOrigin },
    )
}

/**
 * The newer model's fields already have the draft's types, so they pass through unchanged and only
 * catalog needs converting. Nothing here is checked for null, unlike the conversion from the older
 * model.
 */
fun com.dravador.models.listing.details.ListingDetails.toDraftDetails() =
    DraftDetails(
        generatedStoryIds = generatedStoryIds,
        images = images,
        styleTags = styleTags,
        brand = brand,
        catalog = catalog.toDraftCatalog(),
        colors = colors,
        covershot = covershot,
        condition = condition,
        description = description,
        id = id,
        inventory = inventory,
        makeAvailableAt = makeAvailableAt,
        originalPrice = originalPrice,
        price = price,
        sellerPrivateInfo = sellerPrivateInfo,
        sellerShippingDiscount = sellerShippingDiscount,
        title = title,
        videos = videos,
        originDomain = originDomain,
        countryOfOrigin = countryOfOrigin,
    )

/**
 * This conversion is stricter than the draft conversion. It requires originDomain, size_obj,
 * originalPriceMoney, priceMoney and title through requireNotNull. If any of them is null, it
 * throws IllegalArgumentException.
 */
fun ListingDetails.toNew(): com.dravador.models.listing.details.ListingDetails {
    val domain = requireNotNull(originDomain).toNew()

    // createdAt and status_changed_at are always converted to zoned times.
    // originalFirstPublishedAt is converted only when it is present. The offer, price drop, feed
    // context, likes and lowest price stay null when they are missing.
    return com.dravador.models.listing.details.ListingDetails(
        callerHasOffered = caller_has_offered,
        generatedStoryIds = generatedStoryIds,
        images = pictures.map { it.toListingImage() },
        offerData = offerData?.toNew(),
        priceDrop = price_drop?.toNew(),
        styleTags = styleTags,
        comments = comments.map { it.toNew() },
        feedContext = feed_context?.toNew(),
        likes = likes?.map { it.toNew() },
        aggregates = aggregates.toNew(),
        brand = brand_obj?.toNew(),
        callerHasLiked = caller_has_liked,
        catalog = catalog.toNew(),
        colors = colors.map { it.toNew() },
        covershot = cover_shot.toListingImage(),
        condition = condition?.toListingCondition(),
        createdAt = createdAt.toZoneDateTime(),
        creatorDisplayHandle = creator_display_handle,
        creatorFbId = creator_fb_id,
        creatorFullName = creator_full_name,
        creatorId = creator_id,
        creatorPictureUrl = creator_picture_url,
        creatorUserName = creator_username,
        description = description,
        destinationDomains = destinationDomains.map { it.toNew() },
        displaySize = requireNotNull(size_obj).toNew(),
        firstPublishedAt = originalFirstPublishedAt?.toZoneDateTime(),
        hasOffer = has_offer,
        id = id,
        inBundle = in_bundle,
        inventory = inventory.toNew(),
        isPoshPassEligible = isPoshPassEligible,
        lowestPrice = lowestPriceMoney?.toNew(),
        makeAvailableAt = makeAvailableAt,
        originalPrice = requireNotNull(originalPriceMoney).toNew(),
        originDomain = domain,
        pictureUrl = picture_url,
        price = requireNotNull(priceMoney).toNew(),
        publishCount = publish_count,
        sellerPrivateInfo = sellerPrivateInfo?.toNew(),
        sellerShippingDiscount = sellerShippingDiscount?.toNew(),
        shippingDiscountType = shippingDiscountType?.toNew(),
        shortUrl = short_url,
        statusChangedAt = status_changed_at.toZoneDateTime(),
        title = requireNotNull(title),
        videos = videos?.map { it.toNew() },
        countryOfOrigin = domain.countryOfOrigins?.firstOrNull { it.id == countryOfOrigin },
    )
}

/**
 * Each nullable timestamp is converted only when it is present and otherwise stays null. shared_at
 * goes through toZoneDateTime, while caller_just_in_visit_at and last_post_created_at go through
 * toZonedDateTime, which is a separate helper from a different package.
 */
fun FeedContext.toNew(): com.dravador.models.feed.FeedContext =
    com.dravador.models.feed.FeedContext(
        shared = shared,
        sharedByUserName = shared_by_username,
        sharedAt = shared_at?.toZoneDateTime(),
        targetUrl = target_url,
        callerJustInVisitAt = caller_just_in_visit_at?.toZonedDateTime(),
        lastPostCreatedAt = last_post_created_at?.toZonedDateTime(),
        storyContent = storyContent,
        storyCollectionStatus = storyCollectionStatus,
    )
