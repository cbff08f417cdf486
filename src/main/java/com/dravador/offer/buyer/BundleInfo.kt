/*
 * Display strings for a bundle's item count, price, seller discount and buy-now text.
 */
package com.dravador.offer.buyer

import com.dravador.core.string.StringResArgs

data class BundleInfo(
    val noOfItems: String?,
    val bundlePrice: String,
    val sellerDiscountPercentage: StringResArgs,
    val sellerDiscount: String?,
    val buyNow: String
)
