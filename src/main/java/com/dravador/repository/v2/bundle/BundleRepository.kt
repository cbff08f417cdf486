/*
 * Bundle actions of the feed and the social actions: dismissing a bundle card and adding listings
 * to a bundle, either one known by id or the buyer's current bundle with a seller.
 */
package com.dravador.repository.v2.bundle

import com.dravador.network.payload.bundle.BundleProductPayload

interface BundleRepository {

    suspend fun dismissBundle(bundleId: String, params: Map<String, String>)

    suspend fun addListing(bundleId: String, listings: List<BundleProductPayload>)

    suspend fun addListing(buyerUserId: String, storeId: String, listings: List<BundleProductPayload>)
}
