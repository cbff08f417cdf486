/*
 * Converts listing summaries both ways between the newer models.listing.summary type and the
 * data_model type by copying each field and calling the toOld or toNew extensions of nested
 * models. Date-times become strings through getDatetimeStr and are parsed back with
 * toZoneDateTime, and condition travels as its server string. Nullable values pass through with
 * safe calls, so a null stays null. The two functions share no state and can be called in any
 * order.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.toCoverShot
import com.dravador.data_model.models.inner_models.toListingImage
import com.dravador.data_model.models.inner_models.toNew
import com.dravador.data_model.models.inner_models.toOld
import com.dravador.listing.editor.video.models.toNew
import com.dravador.listing.editor.video.models.toOld
import com.dravador.local.data.store.adapters.common.getDatetimeStr
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString

/**
 * The brand is sent three ways: its canonical name, its id and the converted brand object. All
 * three are null when brand is null.
 */
fun com.dravador.models.listing.summary.ListingSummary.toOld(): ListingSummary = ListingSummary(
    id = id,
    creatorUserName = creatorUserName,
    title = title,
    description = description,
    createdAtString = createdAt.getDatetimeStr(),
    firstPublishedAt = firstPublishedAt?.getDatetimeStr(),
    creatorFullName = creatorFullName,
    pictureUrl = pictureUrl,
    creatorPictureUrl = creatorPictureUrl,
    condition = condition?.toServerString(),
    creatorFbId = creatorFbId,
    creatorId = creatorId,
    callerHasLiked = callerHasLiked,
    publishCount = publishCount,
    shortUrl = shortUrl,
    brandCanonicalName = brand?.canonicalName,
    brandId = brand?.id,
    brand = brand?.toOld(),
    statusChangedAtString = statusChangedAt.getDatetimeStr(),
    creatorDisplayHandle = creatorDisplayHandle,
    colors = colors.map { it.toOld() },
    catalogInfo = catalog.toOld(),
    hasOffer = hasOffer,
    aggregates = aggregates.toOld(),
    inventory = inventory.toOld(),
    coverShot = covershot.toCoverShot(),
    displaySize = displaySize.toOld(),
    inBundle = inBundle,
    makeAvailableAt = makeAvailableAt,
    price = price.toOld(),
    lowestPrice = lowestPrice?.toOld(),
    originalPrice = originalPrice.toOld(),
    originDomain = originDomain.toOld(),
    destinationDomains = destinationDomains.map { it.toOld() },
    sellerPrivateInfo = sellerPrivateInfo?.toOld(),
    isPoshPassEligible = isPoshPassEligible,
    sellerShippingDiscount = sellerShippingDiscount?.toOld(),
    shippingDiscountType = shippingDiscountType?.toOld(),
    videos = videos?.map { it.toOld() }
)

/**
 * Throws IllegalArgumentException when originDomain, size_obj, originalPriceMoney, priceMoney or
 * title is null. originDomain is checked first, before any other field is read.
 */
fun ListingSummary.toNew(): com.dravador.models.listing.summary.ListingSummary {
    // The domain is converted once and then used both as originDomain and for the country lookup.
    val domain = requireNotNull(originDomain).toNew()
    // Country of origin is resolved against the converted origin domain
    val origin = domain.countryOfOrigins?.find { it.id == countryOfOrigin }
    // countryOfOrigin is null when the domain has no countryOfOrigins list or no entry's id equals
    // countryOfOrigin. firstPublishedAt is read from originalFirstPublishedAt, and the snake_case
    // source fields map onto camelCase parameters.
    return com.dravador.models.listing.summary.ListingSummary(
    aggregates = aggregates.toNew(),
    brand = brand_obj?.toNew(),
    callerHasLiked = caller_has_liked,
    catalog = catalog.toNew(),
    colors = colors.map { it.toNew() },
    coverShot = cover_shot.toListingImage(),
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
    originDomain = domain,
    originalPrice = requireNotNull(originalPriceMoney).toNew(),
    countryOfOrigin = origin,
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
    )
}
