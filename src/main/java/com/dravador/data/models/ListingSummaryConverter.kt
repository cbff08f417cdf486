/*
 * Converts listing summaries in both directions between the newer model types and the older
 * data-layer ListingSummary. The two toOld functions build the old type by passing fields in its
 * constructor order, turning timestamps into strings and nested objects into old forms through
 * their own converters. toNew reverses this: it parses strings back into zoned date-times and
 * rejects missing required fields.
 */
package com.dravador.data.models

import com.dravador.data_model.models.inner_models.toCoverShot
import com.dravador.data_model.models.inner_models.toListingImage
import com.dravador.data_model.models.inner_models.toNew
import com.dravador.data_model.models.inner_models.toOld
import com.dravador.listing.editor.video.models.toNew
import com.dravador.listing.editor.video.models.toOld
import com.dravador.local.data.store.adapters.common.getDatetimeStr
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.closet.ClosetListingSummary
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld

/**
 * Brand feeds three old fields: its canonical name, its id and the converted object. Nullable
 * sources such as firstPublishedAt, condition and lowestPrice stay null, while colors and
 * destinationDomains are mapped element by element.
 */
fun com.dravador.models.listing.summary.ListingSummary.toOld() = ListingSummary(
    id,
    creatorUserName,
    title,
    description,
    createdAt.getDatetimeStr(),
    firstPublishedAt?.getDatetimeStr(),
    creatorFullName,
    pictureUrl,
    creatorPictureUrl,
    condition?.toServerString(),
    creatorFbId,
    creatorId,
    callerHasLiked,
    publishCount,
    shortUrl,
    brand?.canonicalName,
    brand?.id,
    brand?.toOld(),
    statusChangedAt.getDatetimeStr(),
    creatorDisplayHandle,
    colors.map { it.toOld() },
    catalog.toOld(),
    hasOffer,
    aggregates.toOld(),
    inventory.toOld(),
    covershot.toCoverShot(),
    displaySize.toOld(),
    inBundle,
    makeAvailableAt,
    price.toOld(),
    lowestPrice?.toOld(),
    originalPrice.toOld(),
    originDomain.toOld(),
    destinationDomains.map { it.toOld() },
    sellerPrivateInfo?.toOld(),
    isPoshPassEligible,
    sellerShippingDiscount?.toOld(),
    shippingDiscountType?.toOld(),
    videos?.map { it.toOld() },
    promotionContext?.toOld()
)

/**
 * Uses the same field mapping as the summary converter above, except the final argument: where
 * that one passes promotionContext, this one always passes null.
 */
fun ClosetListingSummary.toOld() = ListingSummary(
    id,
    creatorUserName,
    title,
    description,
    createdAt.getDatetimeStr(),
    firstPublishedAt?.getDatetimeStr(),
    creatorFullName,
    pictureUrl,
    creatorPictureUrl,
    condition?.toServerString(),
    creatorFbId,
    creatorId,
    callerHasLiked,
    publishCount,
    shortUrl,
    brand?.canonicalName,
    brand?.id,
    brand?.toOld(),
    statusChangedAt.getDatetimeStr(),
    creatorDisplayHandle,
    colors.map { it.toOld() },
    catalog.toOld(),
    hasOffer,
    aggregates.toOld(),
    inventory.toOld(),
    covershot.toCoverShot(),
    displaySize.toOld(),
    inBundle,
    makeAvailableAt,
    price.toOld(),
    lowestPrice?.toOld(),
    originalPrice.toOld(),
    originDomain.toOld(),
    destinationDomains.map { it.toOld() },
    sellerPrivateInfo?.toOld(),
    isPoshPassEligible,
    sellerShippingDiscount?.toOld(),
    shippingDiscountType?.toOld(),
    videos?.map { it.toOld() },
    null
)

/**
 * Converts old ListingSummary model to a listing summary model
 */
fun com.dravador.data_model.models.ListingSummary.toNew() : com.dravador.models.listing.summary.ListingSummary {
    // Throws IllegalArgumentException when originDomain is null, before any other field is read.
    // The converted domain is used both for the country lookup below and as the origin argument.
    val domain = requireNotNull(originDomain).toNew()
    // Origin country parsing
    val originCountry = domain.countryOfOrigins?.firstOrNull {
        // Picks the first country whose id equals countryOfOrigin, and yields null when
        // countryOfOrigins is null or nothing matches.
        it.id == countryOfOrigin
    }

    // Arguments follow the new constructor's order, not the old one's. Size, original price, price
    // and title also go through requireNotNull, so any one of them being missing aborts the whole
    // conversion.
    return com.dravador.models.listing.summary.ListingSummary(
        aggregates.toNew(),
        brand_obj?.toNew(),
        caller_has_liked,
        catalog.toNew(),
        colors.map{it.toNew()},
        cover_shot.toListingImage(),
        condition?.toListingCondition(),
        createdAt.toZoneDateTime(),
        creator_display_handle,
        creator_fb_id,
        creator_full_name,
        creator_id,
        creator_picture_url,
        creator_username,
        description,
        this.getDestinationDomains().map {
            it.toNew()
        },
        requireNotNull(size_obj).toNew(),
        originalFirstPublishedAt?.toZoneDateTime(),
        has_offer,
        id,
        in_bundle,
        inventory.toNew(),
        isPoshPassEligible,
        lowestPriceMoney?.toNew(),
        makeAvailableAt,
        requireNotNull(originalPriceMoney).toNew(),
        domain,
        picture_url,
        requireNotNull(priceMoney).toNew(),
        publish_count,
        sellerPrivateInfo?.toNew(),
        sellerShippingDiscount?.toNew(),
        shippingDiscountType?.toNew(),
        short_url,
        status_changed_at.toZoneDateTime(),
        requireNotNull(title),
        videos?.map {
            it.toNew()
        },
        originCountry,
        emptyList(),
        promotionContext?.toNew()
    )
}
