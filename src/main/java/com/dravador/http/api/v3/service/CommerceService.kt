/*
 * Declares Retrofit calls for orders and offers. The order calls list a user's sales or purchases
 * from a request string, mark orders as seller shipped and ask for shipping label print jobs. The
 * last two send the order ids as one JSON array string in a form field. The offer calls accept,
 * decline, counter, revert a counter or cancel an offer, and each returns the updated offer
 * details. Other offer calls load offer feeds, one offer's details, its checkout and a size choice
 * for a listing in it. Methods with no declared result return Unit, so the reply body is ignored.
 */
package com.dravador.http.api.v3.service

import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.my.orders.models.PurchaseOrders
import com.dravador.my.orders.models.SaleOrders
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call is a suspend function and must run in a coroutine. All eleven offer calls send
 * offer_api_version as a query parameter whose default is OFFER_API_VERSION, so callers can leave
 * it out. counterOffer is form encoded but still sends the version in the query and the amount as
 * a form field. The purchase and sales offer feeds take a nullable max_id that Retrofit drops from
 * the URL when it is null, while getActiveOffers has no cursor at all.
 */
interface CommerceService {
    /**
     * Holds the constant in a companion so the default arguments in this interface can name it
     * without a qualifier.
     */
    companion object {
        /**
         * Sent as offer_api_version on every offer request that does not pass its own value.
         * Kotlin fills in the default before Retrofit builds the request, so changing this number
         * changes what all those calls send at once.
         */
        const val OFFER_API_VERSION = 3
    }

    /**
     * Marks the given orders as seller shipped
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/orders/inventory_units/seller_shipped")
    suspend fun markOrdersShipped(
        @Path("userId") userId: String,
        @Field("order_ids") orderIdsJsonArray: String
    )

    /**
     * Retrieves all sales orders
     */
    @GET("/api/users/{userId}/orders/sales")
    suspend fun getSaleOrders(
        @Path("userId") userId: String,
        @Query("request") requestJson: String
    ): SaleOrders

    /**
     * Downloads shipping labels for specified order IDs
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/orders/shipping_labels/print_requests")
    suspend fun downloadShippingLabels(
        @Path("userId") userId: String,
        @Field("order_ids") orderIdsJsonArray: String
    )

    /**
     * Retrieves all my purchases
     */
    @GET("/api/users/{userId}/orders/purchases")
    suspend fun getPurchaseOrders(
        @Path("userId") userId: String,
        @Query("request") requestJson: String
    ): PurchaseOrders

    /**
     * Accepts the offer
     */
    @POST("/api/users/{userId}/offers/accepted/{offerId}")
    suspend fun acceptOffer(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): OfferDetailsWrapper

    /**
     * Declines the offer
     */
    @POST("/api/users/{userId}/offers/declined/{offerId}")
    suspend fun declineOffer(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): OfferDetailsWrapper

    /**
     * Counters the offer with the entered amount
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/offers/countered/{offerId}")
    suspend fun counterOffer(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Field("offer_amount") enteredAmount: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): OfferDetailsWrapper

    /**
     * Reverts the seller's counter on the offer
     */
    @POST("/api/users/{userId}/offers/revert_countered/{offerId}")
    suspend fun revertCountered(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): OfferDetailsWrapper

    /**
     * Cancels the offer
     */
    @POST("/api/users/{userId}/offers/cancelled/{offerId}")
    suspend fun cancelOffer(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): OfferDetailsWrapper

    /**
     * Get Active Offers
     */
    @GET("/api/users/{userId}/offers/feed")
    suspend fun getActiveOffers(
        @Path("userId") userId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): Feed

    /**
     * Get Active Purchase Offers
     */
    @GET("/api/users/{userId}/offers/purchases/feed")
    suspend fun getActivePurchaseOffers(
        @Path("userId") userId: String,
        @Query("max_id") maxId: String?,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): Feed

    /**
     *  Get Offer details
     */
    @GET("/api/offers/{offerId}")
    suspend fun getOfferDetails(
        @Path("offerId") offerId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): OfferDetailsWrapper

    /**
     * Pick a size for a offer
     */
    @FormUrlEncoded
    @POST("/api/offers/{offerId}/posts/{postId}/size")
    suspend fun postSize(
        @Path("offerId") offerId: String,
        @Path("postId") listingId: String,
        @Field("size_id") sizeId: String,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    )

    /**
     *  Retrieve offer checkout
     */
    @GET("/api/users/{userId}/offers/{offerId}/checkout")
    suspend fun getOfferCheckout(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("client_info") clientInfo: String,
        @Query("action") action: String,
        @Query("offer_api_version") offerApiVersion: Int = OFFER_API_VERSION
    ): PMOfferContainer

    /**
     * Get Active Sales Offers
     */
    @GET("/api/users/{userId}/offers/sales/feed")
    suspend fun getActiveSalesOffers(
        @Path("userId") userId: String,
        @Query("max_id") maxId: String?,
        @Query("offer_api_version") apiVersion: Int = OFFER_API_VERSION
    ): Feed
}
