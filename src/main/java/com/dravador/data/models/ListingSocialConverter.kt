/*
 * Turns a stored or network ListingSocial into the domain ListingSocial by passing each field
 * through its own converter, such as toNew, toZoneDateTime, toListingImage or toListingCondition.
 * Five fields are mandatory: originDomain, size_obj, originalPriceMoney, priceMoney and title. If
 * any of them is null, conversion fails with IllegalArgumentException.
 */
package com.dravador.data.models

import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.inner_models.toListingImage
import com.dravador.data_model.models.inner_models.toNew
import com.dravador.data_model.models.toNew
import com.dravador.listing.editor.video.models.toNew
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.condition.toListingCondition

/**
 * Nullable source fields become null in the result and are not defaulted. Lists are converted
 * element by element, so an empty list stays empty.
 */
fun ListingSocial.toNew(): com.dravador.models.listing.social.ListingSocial {
    // The origin domain is converted once and used twice: as originDomain and as the source of the
    // country lookup. A null originDomain throws here, before any other field is read.
    val domain = requireNotNull(originDomain).toNew()
    // The country of origin is looked up by id among the origin domain's countries.
    val origin = domain.countryOfOrigins?.firstOrNull { it.id == countryOfOrigin }

    // countryOfOrigin is null when the domain has no country list or no id matches. Arguments are
    // evaluated in order, so the first missing required field is the one that throws.
    return com.dravador.models.listing.social.ListingSocial(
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
        countryOfOrigin = origin,
        promotionContext = promotionContext?.toNew(),
    )

}
