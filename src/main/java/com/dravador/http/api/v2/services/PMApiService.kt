/*
 * Retrofit endpoints that only the PMApi facade calls: recently viewed listings, releasing a
 * bundle's order, a seller's offer on the current bundle of a buyer, short links of a listing or a
 * closet, and a brand's share messages.
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.BrandShareMessageContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.data_model.models.Referral
import com.dravador.data_model.models.inner_models.ShortUrl
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PMApiService {
    @GET("/api/users/{userId}/posts/viewed")
    fun getLastSeenListings(
        @Path("userId") userId: String,
        @Query("max_id") maxId: String?,
        @Query("count") count: Int
    ): Call<ListingSummaryCollection>

    @DELETE("/api/bundles/orders/{orderId}")
    fun releaseBundle(@Path("orderId") orderId: String): Call<Referral>

    @FormUrlEncoded
    @POST("/api/bundles/buyers/{buyerId}/sellers/{sellerId}/current/seller_offers")
    fun addSellerOffer(
        @Path("buyerId") buyerId: String,
        @Path("sellerId") sellerId: String,
        @FieldMap offer: Map<String, String>,
        @Field("payment_methods") paymentMethods: String,
        @Field("offer_api_version") offerApiVersion: Int
    ): Call<PMOfferContainer>

    @GET("/api/posts/{listingId}/short_url")
    fun getListingShortUrl(@Path("listingId") listingId: String): Call<ShortUrl>

    @GET("/api/users/{userId}/short_url")
    fun getUserShortUrl(@Path("userId") userId: String): Call<ShortUrl>

    @GET("/api/brands/{brand}/share_messages")
    fun getBrandShareMessages(@Path("brand") canonicalName: String): Call<BrandShareMessageContainer>
}
