/*
 * Implements BundleRepository by forwarding each call to BundleService. Gson is used only to turn
 * a listing into the JSON body for adding it to a bundle. The purchase and sales feeds map to the
 * service's box calls, and the paging cursor and filter JSON pass through unchanged.
 */
package com.dravador.repository.bundle

import com.google.gson.Gson
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.MyLikes
import com.dravador.http.api.v3.service.BundleService

class BundleRepositoryImpl(
    private val bundleService: BundleService,
    private val gson: Gson
): BundleRepository {

    /**
     * The count default of 20 comes from the interface, because Kotlin overrides inherit default
     * values and may not restate them.
     */
    override suspend fun getMyLikesBundleFiltered(
        buyerId: String,
        sellerId: String,
        bundleId: String,
        count: Int,
        filter: String
    ): MyLikes {
        return bundleService.getMyLikesBundleFiltered(buyerId, sellerId, "true", bundleId, count, filter)
    }

    override suspend fun getMyLikesBundleFacets(
        buyerId: String,
        sellerId: String,
        bundleId: String,
        count: Int,
        filter: String
    ): MyLikes {
        return bundleService.getMyLikesBundleFiltered(buyerId, sellerId, "true", bundleId, count, filter)
    }

    override suspend fun getBundlesForMyPurchases(
        userId : String,
        count: Int,
        nextPageValue: String?,
        filterJson: String?
    ):Feed {
        return bundleService.getBoxesForMyPurchases(userId, count, nextPageValue, filterJson)
    }

    override suspend fun getBundlesForMySales(
        userId : String,
        count: Int,
        nextPageValue: String?,
        filterJson: String?
    ):Feed {
        return bundleService.getBoxesForMySales(userId, count, nextPageValue, filterJson)
    }

    override suspend fun addItemToBundle(
        buyerId: String,
        sellerId: String,
        listingSummary: ListingSummary
    ) {
        // The listing becomes a one-element JSON array of size requests. This step throws before
        // any service call if a single-item listing has no size id.
        val productJson = listingSummary.toProductJson(gson)
        bundleService.addItemToBundle(buyerId, sellerId, productJson)
    }
}
