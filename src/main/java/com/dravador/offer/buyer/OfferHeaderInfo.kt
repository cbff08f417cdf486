/*
 * Listing data for the buyer offer header; size and bundleInfo are optional.
 */
package com.dravador.offer.buyer

import com.dravador.core.string.Format

data class OfferHeaderInfo(
    val pictureUrl: String,
    val title: Format,
    val price: String,
    val size: String?,
    val bundleInfo: BundleInfo?,
    val isBuyNowDisabled: Boolean,
)
