/*
 * Declares Retrofit calls for bundles: paged box feeds of a user's bundle purchases and sales, a
 * seller's liked listings filtered for one bundle, and adding products to a buyer's current bundle
 * with a seller. The feeds page by count and a max_id cursor. Retrofit leaves a null query value
 * out of the URL, so a null max_id or filter drops that parameter.
 */
package com.dravador.http.api.v3.service

import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.MyLikes
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function and must run in a coroutine. addItemToBundle sends its
 * product JSON as a query parameter on a POST with no body, and it returns Unit, so the reply body
 * is not read.
 */
interface BundleService {

    /**
     * Purchases mediated box view
     */
    @GET("/api/users/{userId}/bundles/purchases")
    suspend fun getBoxesForMyPurchases(
        @Path("userId") userId: String,
        @Query("count") count: Int,
        @Query("max_id") nextPageValue: String?,
        @Query("request") filterJson: String?
    ): Feed

    /**
     * Sales mediated box view
     */
    @GET("/api/users/{userId}/bundles/sales")
    suspend fun getBoxesForMySales(
        @Path("userId") userId: String,
        @Query("count") count: Int,
        @Query("max_id") nextPageValue: String?,
        @Query("request") filterJson: String?,
    ): Feed

    /**
     * Get filtered liked listings of a seller for a bundle
     */
    @GET("/api/users/{buyerId}/posts/liked/users/{sellerId}/filtered")
    suspend fun getMyLikesBundleFiltered(
        @Path("buyerId") buyerId: String,
        @Path("sellerId") sellerId: String,
        @Query("summarize") summarize: String,
        @Query("bundle_id") bundleId: String,
        @Query("count") count: Int,
        @Query("request") filterString: String,
    ) : MyLikes


    /**
     * Adds listings to the current bundle of a buyer with a seller
     */
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/posts")
    suspend fun addItemToBundle(
        @Path("buyerId") buyerId: String,
        @Path("sellerId") sellerId: String,
        @Query("products") productsJson: String
    )
}
