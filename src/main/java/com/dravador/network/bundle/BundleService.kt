/*
 * Retrofit service of bundles on the app's main Retrofit, which the component provides (ServiceModule):
 * adding listings to a bundle, by the bundle's id or by its buyer and seller. The listings go out
 * as one JSON value of the products parameter. Also the seller's bulk steps on a buyer's bundle
 * (My Shoppers): adding the buyer's likes, a seller offer and a comment.
 */
package com.dravador.network.bundle

import com.dravador.models.bundle.BundleIdContainerWrapper
import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.models.listing.IdContainer
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.bundle.BundleProductPayload
import com.dravador.network.payload.myshoppers.SizeItemPayload
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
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

    /** The buyer's current bundle with the seller; only its id is read. */
    @GET("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current")
    suspend fun getCurrentBundleId(
        @Path("buyerId") buyerUserId: String,
        @Path("sellerId") storeId: String
    ): IdContainer

    /** Puts the buyer's likes from the seller's closet in their current bundle; answers with that bundle's id. */
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/likes")
    suspend fun addLikesToBundle(
        @Path("buyerId") buyerUserId: String,
        @Path("sellerId") storeId: String
    ): BundleIdContainerWrapper

    /** The seller's offer on a bundle; products maps each listing id to its sizes. A null discount is left out. */
    @FormUrlEncoded
    @POST("/api/bundles/{bundleId}/seller_offers")
    suspend fun postSellerOffer(
        @Path("bundleId") bundleId: String,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("seller_shipping_discount") @AsJson sellerShippingDiscount: Id?,
        @Field("products") @AsJson products: Map<String, @JvmSuppressWildcards List<SizeItemPayload>>,
        @Field("offer_api_version") offerApiVersion: Int
    )

    @FormUrlEncoded
    @POST("/api/bundles/{bundleId}/comments")
    suspend fun postComment(
        @Path("bundleId") bundleId: String,
        @Field("comment") comment: String
    )
}
