/*
 * Retrofit endpoints of a show's auctions and co-host requests: creating an auction, placing a bid,
 * asking to co-host with a listing and changing a tagged post's auction terms. Objects in form
 * fields are sent as JSON (@AsJson); a null field is left out.
 */
package com.dravador.network.livestream

import com.dravador.models.address.AddressPayload
import com.dravador.models.domains.Money
import com.dravador.models.livestream.auction.AuctionContainer
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainer
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.commerce.SizeRequestPayload
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface LiveStreamServiceV2 {

    /**
     * sizes maps the object id to the size asked for; it is null for a listing without sizes.
     */
    @FormUrlEncoded
    @POST("users/{userId}/shows/{showId}/auctions")
    suspend fun createAuction(
        @Path("userId") userId: String,
        @Path("showId") showId: String,
        @Field("object_id") objectId: String,
        @Field("object_type") objectType: String,
        @Field("base_price_amount") @AsJson basePriceAmount: Money,
        @Field("duration_seconds") durationSeconds: Int,
        @Field("sizes") @AsJson sizes: List<Map<String, List<SizeRequestPayload>>>?
    ): AuctionContainer

    @FormUrlEncoded
    @POST("users/{userId}/auctions/{auctionId}/bids")
    suspend fun placeBid(
        @Path("userId") userId: String,
        @Path("auctionId") auctionId: String,
        @Field("bid_amount") @AsJson bidAmount: Money,
        @Field("is_custom_bid") isCustomBid: Boolean,
        @Field("client_info") @AsJson clientInfo: PaymentMethodPayload?,
        @Field("iobb") iobb: String?,
        @Field("payment_provider_type") providerType: ProviderType?,
        @Field("payment_method_type") methodType: MethodType?,
        @Field("payment_response_data") paymentResponseData: String?,
        @Field("payment_device_data") paymentDeviceData: String?,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("shipping_address") @AsJson shippingAddress: AddressPayload?
    )

    @FormUrlEncoded
    @POST("users/{userId}/shows/{showId}/host_requests")
    suspend fun requestCoHost(
        @Path("userId") userId: String,
        @Path("showId") showId: String,
        @Field("post_id") listingId: String
    )

    @FormUrlEncoded
    @PUT("shows/{showId}/tagged_posts/{taggedPostId}")
    suspend fun updateTaggedPost(
        @Path("showId") showId: String,
        @Path("taggedPostId") taggedPostId: String,
        @Field("auction_base_price_amount") @AsJson auctionBasePriceAmount: Money?,
        @Field("auction_duration_seconds") auctionDurationSeconds: Int?
    )

    /**
     * The shipping address and payment method the user would pay an auction or show item with;
     * client_info tells the server which native payment methods this device can use.
     */
    @GET("users/{userId}/shipping_payment_info")
    suspend fun getShippingAndPaymentInfo(
        @Path("userId") userId: String,
        @Query("object_id") objectId: String,
        @Query("object_type") objectType: String,
        @Query("entry_method") entryMethod: String,
        @Query("client_info") @AsJson clientInfo: PaymentMethodPayload?
    ): PaymentShippingInfoContainer

    /**
     * Saves the address and payment method chosen for the object; the reply is the info as now
     * stored.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/shipping_payment_info")
    suspend fun setShippingAndPaymentInfo(
        @Path("userId") userId: String,
        @Field("object_id") objectId: String,
        @Field("object_type") objectType: String,
        @Field("entry_method") entryMethod: String,
        @Field("client_info") @AsJson clientInfo: PaymentMethodPayload?,
        @Field("shipping_address_id") shippingAddressId: String?,
        @Field("payment_info_id") paymentInfoId: String?,
        @Field("payment_provider_type") paymentProviderType: ProviderType?,
        @Field("payment_method_type") paymentMethodType: MethodType?
    ): PaymentShippingInfoContainer
}
