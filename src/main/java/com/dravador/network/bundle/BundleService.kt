/*
 * Retrofit service of bundles on the app's main Retrofit, which the component provides (ServiceModule):
 * adding listings to a bundle, by the bundle's id or by its buyer and seller. The listings go out
 * as one JSON value of the products parameter.
 */
package com.dravador.network.bundle

import com.dravador.network.converter.AsJson
import com.dravador.network.payload.bundle.BundleProductPayload
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BundleService {

    @POST("/api/bundles/{bundleId}/posts")
    suspend fun addListing(
        @Path("bundleId") bundleId: String,
        @Query("products") @AsJson listings: List<BundleProductPayload>
    )

    /** The buyer's current bundle with the seller. */
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/posts")
    suspend fun addListing(
        @Path("buyerId") buyerUserId: String,
        @Path("sellerId") storeId: String,
        @Query("products") @AsJson listings: List<BundleProductPayload>
    )
}
