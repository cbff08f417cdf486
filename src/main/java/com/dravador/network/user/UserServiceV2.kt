/*
 * Declares Retrofit calls for user profiles, carrier pickup locations, purchase and sale orders,
 * and address checks. Each suspends until the response arrives and returns the converted body, or
 * Unit where only success matters. Most paths are scoped by userId.
 */
package com.dravador.network.user

import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.AddressPayload
import com.dravador.models.my.orders.OrderRequestPayload
import com.dravador.models.my.orders.PurchaseOrders
import com.dravador.models.my.orders.SaleOrders
import com.dravador.models.shipping.PickupLocationContainer
import com.dravador.models.user.profile.UserProfile
import com.dravador.network.converter.AsJson
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User endpoints as suspend functions; parameters marked [AsJson] are serialized to JSON inline.
 */
interface UserServiceV2 {

    /**
     * storyStatus defaults to null, and Retrofit leaves out a null query value, so
     * caller_story_status is sent only when the caller supplies it.
     */
    @GET("users/{userId}")
    suspend fun getUserProfile(
        @Path("userId") userId: String,
        @Query("api_params") apiParams: String?,
        @Query("caller_story_status") storyStatus: Boolean? = null
    ): UserProfile

    /**
     * Each profileHash entry becomes its own part named by its key. A null image part is left out,
     * and the call returns nothing.
     */
    @Multipart
    @POST("users/{userId}/profile_v2")
    suspend fun setUserProfileV2(
        @Path("userId") userId: String,
        @PartMap profileHash: Map<String, String>,
        @Part avatarImage: MultipartBody.Part?,
        @Part bannerImage: MultipartBody.Part?
    )

    /**
     * The searchQuery argument goes out as the postal_code query parameter, together with
     * object_id and object_type.
     */
    @GET("users/{userId}/shipping_carriers/{shippingCarrierId}/pickup_locations")
    suspend fun getPickupLocations(
        @Path("userId") userId: String,
        @Path("shippingCarrierId") shippingCarrierId: String,
        @Query("object_id") objectId: String,
        @Query("object_type") objectType: String,
        @Query("postal_code") searchQuery: String
    ): PickupLocationContainer

    /* Orders */

    @GET("users/{userId}/orders/purchases")
    suspend fun getPurchaseOrders(
        @Path("userId") userId: String,
        @AsJson @Query("request") requestJson: OrderRequestPayload
    ): PurchaseOrders

    /**
     * Uses the same request payload shape as the purchases call; only the path and the result type
     * differ.
     */
    @GET("users/{userId}/orders/sales")
    suspend fun getSaleOrders(
        @Path("userId") userId: String,
        @AsJson @Query("request") requestJson: OrderRequestPayload
    ): SaleOrders

    /**
     * Sent as a form field, so the nested id list travels as one JSON string under order_ids.
     */
    @FormUrlEncoded
    @POST("users/{userId}/orders/inventory_units/seller_shipped")
    suspend fun markOrdersShipped(
        @Path("userId") userId: String,
        @AsJson @Field("order_ids") orderIdsJsonArray: List<List<String>>
    )

    /**
     * Takes the same nested id list as markOrdersShipped. It returns nothing, so a normal return
     * is the only sign of success.
     */
    @FormUrlEncoded
    @POST("users/{userId}/orders/shipping_labels/print_requests")
    suspend fun downloadShippingLabels(
        @Path("userId") userId: String,
        @AsJson @Field("order_ids") orderIdsJsonArray: List<List<String>>
    )

    /* Address */
    @GET("addresses")
    suspend fun getAddressConfirmation(
        @AsJson @Query("address") address: AddressPayload,
        @Query("flow_type") flowType: String
    ): AddressCheckerResults
}
