/*
 * BundleRepository over the two bundle services: listings go through BundleService, dismissals
 * through BundleServiceV2.
 */
package com.dravador.repository.v2.bundle

import com.dravador.network.bundle.BundleService
import com.dravador.network.bundle.BundleServiceV2
import com.dravador.network.payload.bundle.BundleProductPayload
import com.dravador.repository.di.RepositoryScope
import javax.inject.Inject

@RepositoryScope
class BundleRepositoryImpl @Inject constructor(
    private val bundleService: BundleService,
    private val bundleServiceV2: BundleServiceV2
) : BundleRepository {

    override suspend fun dismissBundle(bundleId: String, params: Map<String, String>) =
        bundleServiceV2.dismissBundle(bundleId, params)

    override suspend fun addListing(bundleId: String, listings: List<BundleProductPayload>) =
        bundleService.addListing(bundleId, listings)

    override suspend fun addListing(buyerUserId: String, storeId: String, listings: List<BundleProductPayload>) =
        bundleService.addListing(buyerUserId, storeId, listings)
}
