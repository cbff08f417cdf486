/*
 * Retrofit endpoints of checkout orders: creating an order for a listing (buy now, or from a live
 * show) or a bundle, reading it, submitting it with or without a payment (Razorpay has its own
 * payload), the shipping address and options, provider data, and releasing the held items.
 * Object parameters travel as JSON text (AsJson); enums as their JSON names.
 */
package com.dravador.network.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.Order
import com.dravador.models.checkout.OrderPresentation
import com.dravador.models.checkout.PostCheckoutContainer
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.CheckoutProviderContainer
import com.dravador.models.payment.provider.ProviderType
import com.dravador.models.shipping.DeliveryType
import com.dravador.models.shipping.ShippingOptions
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.commerce.SizeRequestPayload
import com.dravador.network.payload.razorpay.RazorpayPayload
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wildcard suppression on the whole interface lets Retrofit see the nested product maps exactly as
 * declared. All paths are relative to the base URL.
 */
@JvmSuppressWildcards
interface OrderService {

    /**
     * Gets provider data for an existing order; a null paymentInfoId is left out of the form.
     */
    @FormUrlEncoded
    @POST("orders/{orderId}/payment_provider_data")
    suspend fun createProviderData(
        @Path("orderId") orderId: String,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType,
        @Field("payment_info_id") paymentInfoId: String?
    ): CheckoutProviderContainer

    /**
     * products: one map of listing id to the sizes and quantities asked for.
     */
    @FormUrlEncoded
    @POST("users/{userId}/orders")
    suspend fun createForListing(
        @Path("userId") userId: String,
        @Field("buyer_type") buyerType: String,
        @Field("version") version: Int,
        @Field("checkout_type") checkoutType: String,
        @Field("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Field("products") @AsJson products: List<Map<String, List<SizeRequestPayload>>>
    ): CheckoutContainer<Order, OrderPresentation>

    /**
     * Posts to the same users/{userId}/orders path as createForListing, with the same fields plus
     * show_id. show_id is the only thing that sets a live-show order apart on the wire.
     */
    @FormUrlEncoded
    @POST("users/{userId}/orders")
    suspend fun createForLivestreamListing(
        @Path("userId") userId: String,
        @Field("buyer_type") buyerType: String,
        @Field("version") version: Int,
        @Field("checkout_type") checkoutType: String,
        @Field("show_id") showId: String,
        @Field("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Field("products") @AsJson products: List<Map<String, List<SizeRequestPayload>>>
    ): CheckoutContainer<Order, OrderPresentation>

    /**
     * The user id goes as a form field rather than in the path, because the path is keyed by
     * bundle; the product maps use the same JSON shape as for listings.
     */
    @FormUrlEncoded
    @POST("bundles/{bundleId}/orders")
    suspend fun createForBundle(
        @Path("bundleId") bundleId: String,
        @Field("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Field("products") @AsJson products: List<Map<String, List<SizeRequestPayload>>>,
        @Field("version") version: Int,
        @Field("user_id") userId: String,
        @Field("checkout_type") checkoutType: String,
        @Field("buyer_type") buyerType: String
    ): CheckoutContainer<Order, OrderPresentation>

    /**
     * Reads an order. Unlike OfferService.get, it sends no version and no action, only the payment
     * options as JSON in the query.
     */
    @GET("users/{userId}/orders/{orderId}")
    suspend fun get(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Query("payment_options") @AsJson paymentPayload: PaymentMethodPayload
    ): CheckoutContainer<Order, OrderPresentation>

    /**
     * Submits the order. inventoryIds is a plain string field, not AsJson, so the caller formats
     * the held unit ids itself. Nullable fields are omitted when null, and the Razorpay overload
     * below shares this PUT path.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/orders/{orderId}")
    suspend fun post(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType?,
        @Field("iobb") iobb: String,
        @Field("version") version: Int,
        @Field("inventory_unit_ids") inventoryIds: String,
        @Field("token") token: String?,
        @Field("payment_info_id") paymentInfoId: String?,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("billing_address_id") billingAddressId: String?,
        @Field("device_data") deviceData: String?,
        @Field("payment_additional_data") paymentAdditionalData: String?
    ): PostCheckoutContainer<Order>

    /**
     * The Razorpay variant. methodType is non-null and a razorpay JSON object is sent, while
     * token, billing_address_id and payment_additional_data are never sent.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/orders/{orderId}")
    suspend fun post(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType,
        @Field("iobb") iobb: String,
        @Field("version") version: Int,
        @Field("inventory_unit_ids") inventoryIds: String,
        @Field("razorpay") @AsJson razorpayPayload: RazorpayPayload,
        @Field("payment_info_id") paymentInfoId: String?,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("device_data") deviceData: String?
    ): PostCheckoutContainer<Order>

    /**
     * Posts a new shipping address with version and validated. Unlike the offer call, it has no
     * action field.
     */
    @FormUrlEncoded
    @POST("users/{userId}/orders/{orderId}/shipping_address")
    suspend fun postAddress(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Field("shipping_address") @AsJson shipping: AddressPayload,
        @Field("version") version: Int,
        @Field("validated") validated: Boolean
    ): PostCheckoutContainer<Order>

    /**
     * Points the order at a saved address. inventory_unit_ids must go with it, in the same string
     * form that post uses.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/orders/{orderId}/shipping_address")
    suspend fun changeAddress(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Field("shipping_address_id") addressId: String,
        @Field("inventory_unit_ids") inventoryIds: String
    ): PostCheckoutContainer<Order>

    /**
     * Releases the held items of a listing order. post_id names the listing in the query, and the
     * DELETE carries no body; it returns Unit, so a failing status throws HttpException.
     */
    @DELETE("users/{userId}/orders/{orderId}")
    suspend fun release(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Query("post_id") listingId: String
    )

    /**
     * The bundle overload. The bundle id in the path takes the place of the listing id, so no
     * query is sent.
     */
    @DELETE("bundles/{bundleId}/orders/{orderId}")
    suspend fun release(@Path("bundleId") bundleId: String, @Path("orderId") orderId: String)

    /**
     * Gets the order's shipping options; unlike the offer call, it has no action parameter.
     */
    @GET("users/{userId}/orders/{orderId}/shipping_options")
    suspend fun getOrderShippingOptions(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String
    ): ShippingOptions

    /**
     * Sets the carrier and delivery type; the two optional ids drop out of the form when null, and
     * the result carries the updated Order.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/orders/{orderId}/shipping_options")
    suspend fun setOrderShippingOptions(
        @Path("userId") userId: String,
        @Path("orderId") orderId: String,
        @Field("shipping_carrier_id") shippingCarrierId: String,
        @Field("delivery_type") deliveryType: DeliveryType,
        @Field("external_location_id") externalLocationId: String?,
        @Field("shipping_address_id") shippingAddressId: String?
    ): PostCheckoutContainer<Order>
}
