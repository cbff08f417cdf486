/*
 * Retrofit interface declaring the bundle endpoints: fetching a bundle, adding, sizing and
 * removing items, commenting and reporting comments, ordering, making seller and buyer offers, and
 * releasing a bundle. Three operations (getPoshBundle, addItemToBox, poshBundleComment) have two
 * overloads, one addressing a bundle by its id and one addressing the buyer and seller's current
 * bundle through path segments. Each method only builds a Call; nothing is sent until the caller
 * executes or enqueues it.
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.MyLikes
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.PMOrderContainer
import com.dravador.data_model.models.PoshBundleDataContainer
import com.dravador.data_model.models.Referral
import com.dravador.data_model.models.inner_models.Comment
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BundleService {
    @GET("/api/bundles/{boxId}")
    fun getPoshBundle(@Path("boxId") boxId: String): Call<PoshBundleDataContainer>
    /**
     * The buyer and seller ids appear both as path segments and as query parameters, each taken
     * from its own argument, so the two pairs differ unless the caller passes the same values to
     * both.
     */
    @GET("/api/bundles/buyers/{buyer_id}/sellers/{seller_id}/current")
    fun getPoshBundle(@Path("buyer_id") buyerIdInPath: String,
                      @Path("seller_id") sellerIdInPath: String,
                      @Query(value = "buyer_id") buyerIdQueryParam: String,
                      @Query(value = "seller_id") sellerIdQueryParam: String,
                      @Query(value = "view_type") type: String): Call<PoshBundleDataContainer>
    /**
     * products is a JSON string sent as a URL-encoded query parameter on this POST, not as a
     * request body.
     */
    @POST("/api/bundles/{boxId}/posts")
    fun addItemToBox(@Path("boxId") boxId: String, @Query(value = "products") productsJson: String): Call<Void>
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/posts")
    fun addItemToBox(@Path("buyerId") buyerId: String,
                     @Path("sellerId") sellerId: String,
                     @Query(value = "products") productsJson: String): Call<Void>
    /**
     * size_id and quantity travel as query parameters, with quantity rendered from the Int as
     * decimal text.
     */
    @POST("/api/bundles/{bundleId}/posts/{listingId}")
    fun addSizeToBoxItem(@Path("bundleId") bundleId: String,
                         @Path("listingId") listingId: String,
                         @Query(value = "size_id") sizeId: String,
                         @Query(value = "quantity") quantity: Int): Call<Void>
    @GET("/api/users/{buyerId}/posts/liked/users/{sellerId}/filtered")
    fun getMyLikesBundleFiltered(@Path("buyerId") buyerId: String,
                                 @Path("sellerId") sellerId: String,
                                 @Query(value = "summarize") summarize: String,
                                 @Query(value = "bundle_id") bundleId: String,
                                 @Query(value = "count") count: Int,
                                 @Query(value = "request") filterString: String): Call<MyLikes>
    @FormUrlEncoded
    @POST("/api/bundles/{boxId}/comments")
    fun poshBundleComment(@Path("boxId") boxId: String,
                          @Field(value = "comment") comment: String): Call<Comment>
    @FormUrlEncoded
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/comments")
    fun poshBundleComment(@Path("buyerId") buyerId: String,
                          @Path("sellerId") sellerId: String,
                          @Field(value = "comment") comment: String): Call<Comment>
    @FormUrlEncoded
    @PUT("/api/users/{userId}/reported/bundles/{boxId}/comments/{commentId}")
    fun reportCommentForBox(@Path("userId") userId: String,
                            @Path("boxId") boxId: String,
                            @Path("commentId") commentId: String,
                            @Field(value = "reason") reason: String): Call<Void>
    /**
     * Each entry of formData becomes its own form field in the body.
     */
    @FormUrlEncoded
    @POST("/api/bundles/{bundleId}/orders")
    fun addBundleToOrder(@Path("bundleId") bundleId: String,
                         @FieldMap formData: Map<String, String>): Call<PMOrderContainer>
    /**
     * trackingJson and offerApiVersion are added to the same form body as the formData entries, as
     * tr_goal and offer_api_version.
     */
    @FormUrlEncoded
    @POST("/api/bundles/{bundleId}/seller_offers")
    fun poshBundleSellerOffer(@Path("bundleId") bundleId: String,
                              @FieldMap formData: Map<String, String>,
                              @Field(value = "tr_goal") trackingJson: String,
                              @Field(value = "offer_api_version") offerApiVersion: Int): Call<PMOfferContainer>
    @FormUrlEncoded
    @POST("/api/bundles/{bundleId}/buyer_offers")
    fun poshBundleBuyerOffer(@Path("bundleId") bundleId: String,
                              @FieldMap formData: Map<String, String>,
                              @Field(value = "offer_api_version") offerApiVersion: Int): Call<PMOfferContainer>
    /**
     * Removal names the bundle and post in the path and also sends buyer_id and seller_id as query
     * parameters.
     */
    @DELETE("/api/bundles/{boxId}/posts/{postId}")
    fun removeItemFromBox(@Path("boxId") boxId: String,
                          @Path("postId") postId: String,
                          @Query(value = "buyer_id") buyerId: String,
                          @Query(value = "seller_id") sellerId: String): Call<Void>
    /**
     * Releasing the bundle from an order returns a Referral rather than an empty body.
     */
    @DELETE("/api/bundles/{boxId}/orders/{orderId}")
    fun releaseBox(@Path("boxId") boxId: String,
                   @Path("orderId") orderId: String): Call<Referral>
}
