/*
 * Converts a stored ListingSocial into the com.dravador.models.listing.social.ListingSocial type.
 * Nested values go through their own toNew, toListingImage, toListingCondition or toZoneDateTime
 * conversions, scalars pass through unchanged, and nullable optional fields stay null.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.toNew
import com.dravador.data_model.models.inner_models.toListingImage
import com.dravador.listing.editor.video.models.toNew
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.listing.condition.toListingCondition

/**
 * Throws IllegalArgumentException when originDomain, size_obj, originalPriceMoney, priceMoney or
 * title is null.
 */
public fun ListingSocial.toNew(): com.dravador.models.listing.social.ListingSocial {
    // Converted once up front because the result is both passed to the constructor and searched
    // for the origin country.
    val domain = requireNotNull(originDomain).toNew()
    // The listing's country of origin is looked up among those offered by its origin domain
    val origin = domain.countryOfOrigins?.find { it.id == countryOfOrigin }
    // Arguments are positional, so their order must match the constructor's parameters; origin is
    // null when countryOfOrigins is null or holds no matching id.
    return com.dravador.models.listing.social.ListingSocial(
        comments.map { it.toNew() },
        likes?.map { it.toNew() },
        aggregates.toNew(),
        brand_obj?.toNew(),
        caller_has_liked,
        catalog.toNew(),
        colors.map { it.toNew() },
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
        destinationDomains.map { it.toNew() },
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
        videos?.map { it.toNew() },
        origin
    )
}
