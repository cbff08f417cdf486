/*
 * Maps network bundle data into the row model that the review list shows. toUiModel looks up this
 * bundle's potential earnings and post size items by bundle id and formats the prices for the home
 * domain. It adds the discount to the price title only when there is one. getPostQuantity turns a
 * listing summary into the PostSizeQuantity entries that toUiModel expects in products.
 */
package com.dravador.ui.fragments.myshoppers.offer

import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.models.domains.Domain
import com.dravador.models.earning.PotentialEarnings
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.myshoppers.ShopperBundleInfo
import com.dravador.resources.R
import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewUiModel
import com.dravador.utils.asDecimal
import com.dravador.utils.asWholeNumber

fun ShopperBundleInfo.toUiModel(
    homeDomain: Domain,
    potentialEarningsMeta: Map<String, PotentialEarnings>,
    products: Map<String, List<PostSizeQuantity>>,
    isSelectAllEnabled: Boolean
): ShopperOfferReviewUiModel {

    // Both lookups use the bundle id and throw IllegalArgumentException with the given message
    // when the entry is missing, so callers must include every bundle in both maps.
    val potentialEarnings = requireNotNull(potentialEarningsMeta[id]) {
        "Corresponding potential earnings is required in network response"
    }
    val postSizeItems = requireNotNull(products[id]) {
        "Corresponding post size items are required for non empty bundles"
    }

    val bundlePriceFormat = StringOnly(totalPriceAmount.asDecimal(homeDomain))
    // The offer amount is shown as a whole number, while the bundle price and net earnings use
    // decimal formatting.
    val bundleOfferPriceFormat =
        StringOnly(potentialEarnings.potentialOfferAmount.asWholeNumber(homeDomain))
    val netEarningsFormat =
        StringOnly(potentialEarnings.potentialEarningsAmount.asDecimal(homeDomain))
    // For example, discountPercent 10 picks the discount title with 10 as its argument; 0 or a
    // negative value falls back to the plain title.
    val listPriceTitle = if (discountPercent > 0) {
        StringResArgs(R.string.bundle_price_with_discount_colon, *arrayOf(discountPercent))
    } else {
        StringResOnly(R.string.bundle_price_colon)
    }

    // Each new row starts selected exactly when isSelectAllEnabled is true.
    return ShopperOfferReviewUiModel(
        buyerId = buyer.id,
        buyerUsernameFormat = StringResArgs(R.string.suggested_username, *arrayOf(buyer.username)),
        buyerUsername = buyer.username,
        buyerPictureUrl = buyer.pictureUrl,
        bundleId = id,
        bundlePostCount = availablePostCount,
        bundlePriceFormat = bundlePriceFormat,
        bundlePriceTitle = listPriceTitle,
        offerPriceFormat = bundleOfferPriceFormat,
        potentialEarningsAmount = potentialEarnings.potentialOfferAmount,
        netEarningsFormat = netEarningsFormat,
        isSelected = isSelectAllEnabled,
        posts = postSizeItems
    )
}

fun ListingSummary.getPostQuantity(): PostSizeQuantity {
    // Gives a one-element size list when the listing has a selected size quantity with a size
    // item, and an empty list otherwise.
    val sizeItem = inventory.selectedSizeQuantity?.sizeItem
    val sizeItems = mutableListOf<SizeItem>()
    if (sizeItem != null) {
        sizeItems.add(sizeItem)
    }
    return PostSizeQuantity(this.id, sizeItems)
}
