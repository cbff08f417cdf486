/*
 * Declares the suspend calls for bundle data. Two liked-listing queries, keyed by buyer, seller
 * and bundle, return MyLikes. Paged feeds of a user's purchase and sales bundles return Feed, and
 * one call adds a listing to a buyer–seller bundle. Default page sizes are 20 for likes and 40 for
 * feeds.
 */
package com.dravador.repository.bundle

import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.MyLikes

interface BundleRepository {

    suspend fun getMyLikesBundleFiltered(
        buyerId: String,
        sellerId: String,
        bundleId: String,
        count: Int = 20,
        filter: String
    ): MyLikes

    suspend fun getMyLikesBundleFacets(
        buyerId: String,
        sellerId: String,
        bundleId: String,
        count: Int = 20,
        filter: String
    ): MyLikes

    suspend fun getBundlesForMyPurchases(
        userId : String,
        count: Int = 40,
        nextPageValue: String?,
        filterJson: String?
    ):Feed

    suspend fun getBundlesForMySales(
        userId : String,
        count: Int = 40,
        nextPageValue: String?,
        filterJson: String?
    ):Feed

    suspend fun addItemToBundle(
        buyerId: String,
        sellerId: String,
        listingSummary: ListingSummary
    )

}
