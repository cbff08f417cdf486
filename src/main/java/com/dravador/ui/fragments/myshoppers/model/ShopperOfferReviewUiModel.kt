/*
 * Carries one buyer's offer-review display values: buyer, bundle counts and prices, offer amount,
 * net earnings, selection and per-post size quantities.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format
import com.dravador.models.domains.Money
import com.dravador.ui.fragments.myshoppers.offer.PostSizeQuantity

/**
 * All fields are val, so changing isSelected means making a new instance with copy.
 */
data class ShopperOfferReviewUiModel(
    val buyerId: String,
    val buyerUsernameFormat: Format,
    val buyerUsername: String,
    val buyerPictureUrl: String?,
    val bundleId: String,
    val bundlePostCount: Int,
    val bundlePriceFormat: Format,
    val bundlePriceTitle: Format,
    val offerPriceFormat: Format,
    val offerPrice: Money,
    val netEarningsFormat: Format,
    val isSelected: Boolean,
    val bundlePostSizeQuantities: List<PostSizeQuantity>
) : BaseShopperOfferReviewUiModel()
