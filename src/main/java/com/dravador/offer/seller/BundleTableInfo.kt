/*
 * Bundle price table values as display strings, discount title as resource arguments.
 */
package com.dravador.offer.seller

import com.dravador.core.string.StringResArgs

data class BundleTableInfo(
    val bundlePrice: String,
    val sellerDiscountTitle: StringResArgs,
    val sellerDiscount: String,
    val buyNowPrice: String,
)
