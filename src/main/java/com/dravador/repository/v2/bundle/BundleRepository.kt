/*
 * Bundle actions of the feed and the social actions: dismissing a bundle card and adding listings
 * to a bundle, either one known by id or the buyer's current bundle with a seller; and the seller's
 * bulk steps on a buyer's bundle (likes, offer, comment), each answering with the bundle's id.
 */
package com.dravador.repository.v2.bundle

import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.network.payload.bundle.BundleProductPayload
import com.dravador.network.payload.myshoppers.SizeItemPayload

interface BundleRepository {

    suspend fun dismissBundle(bundleId: String, params: Map<String, String>)

    suspend fun addListing(bundleId: String, listings: List<BundleProductPayload>)

    suspend fun addListing(buyerUserId: String, storeId: String, listings: List<BundleProductPayload>)

    /** Adds the buyer's likes from the seller to their current bundle; returns that bundle's id. */
    suspend fun addLikesToBundle(buyerUserId: String, storeId: String): String

    suspend fun postBundleOffer(
        bundleId: String,
        offerAmount: Money,
        sellerShippingDiscountId: Id?,
        listingIdToSizeItems: Map<String, List<SizeItemPayload>>
    )

    /** Comments on the bundle, the buyer's current one with the seller when bundleId is null; returns its id. */
    suspend fun postBundleComment(buyerUserId: String, storeId: String, bundleId: String?, comment: String): String
}
