/*
 * Retrofit endpoints of offers in checkout: making an offer on a listing or a bundle, reading it,
 * submitting it with or without a payment (Razorpay has its own payload), the shipping address and
 * options, provider data, and the sellers' offers to a listing's likers or a bundle's buyer.
 * Object parameters travel as JSON text (AsJson); enums as their JSON names.
 */
package com.dravador.network.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.OfferPresentation
import com.dravador.models.checkout.PostCheckoutContainer
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.CheckoutProviderContainer
import com.dravador.models.payment.provider.ProviderType
import com.dravador.models.shipping.DeliveryType
import com.dravador.models.shipping.ShippingOptions
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.commerce.SizeRequestPayload
import com.dravador.network.payload.razorpay.RazorpayPayload
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Marking the whole interface keeps nested generic parameters such as List<Map<String,
 * List<SizeRequestPayload>>> free of Java wildcards, so Retrofit looks up converters for exactly
 * the declared types. The paths have no leading slash, so Retrofit resolves them under the base
 * URL's path rather than at the host root.
 */
@JvmSuppressWildcards
interface OfferService {

    @FormUrlEncoded
    @POST("offers/{offerId}/payment_provider_data")
    suspend fun createProviderData(
        @Path("offerId") offerId: String,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType,
        @Field("payment_info_id") paymentInfoId: String?
    ): CheckoutProviderContainer

    /**
     * Creates the offer under the user's path. products is a list of maps of size requests, sent
     * as one JSON field. The response pairs the Offer with its presentation.
     */
    @FormUrlEncoded
    @POST("users/{userId}/offers")
    suspend fun createForListing(
        @Path("userId") userId: String,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Field("products") @AsJson products: List<Map<String, List<SizeRequestPayload>>>,
        @Field("version") version: Int
    ): CheckoutContainer<Offer, OfferPresentation>

    /**
     * Has the same body as createForListing, but it is addressed by bundle id and has no user id
     * in the path.
     */
    @FormUrlEncoded
    @POST("bundles/{bundleId}/offers")
    suspend fun createForBundle(
        @Path("bundleId") bundleId: String,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Field("products") @AsJson products: List<Map<String, List<SizeRequestPayload>>>,
        @Field("version") version: Int
    ): CheckoutContainer<Offer, OfferPresentation>

    /**
     * Reads an existing offer. Here payment_options goes in the query string, and Retrofit drops a
     * null action from the URL.
     */
    @GET("users/{userId}/offers/{offerId}")
    suspend fun get(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Query("action") action: String?,
        @Query("version") version: Int
    ): CheckoutContainer<Offer, OfferPresentation>

    /**
     * POSTs a whole new address object with version and the validated flag. changeAddress below
     * PUTs only the id of a saved address.
     */
    @FormUrlEncoded
    @POST("users/{userId}/offers/{offerId}/shipping_address")
    suspend fun postAddress(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Field("shipping_address") @AsJson shipping: AddressPayload,
        @Field("version") version: Int,
        @Field("validated") validated: Boolean,
        @Field("action") action: String?
    ): PostCheckoutContainer<Offer>

    /**
     * Switches the offer to a saved address by id, using PUT on the same path; no version is sent.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/offers/{offerId}/shipping_address")
    suspend fun changeAddress(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Field("shipping_address_id") addressId: String,
        @Field("action") action: String?
    ): PostCheckoutContainer<Offer>

    /**
     * Submits the offer. It shares its PUT path with the Razorpay overload below, and Kotlin picks
     * this one when no RazorpayPayload is passed. Each nullable field is omitted when null:
     * method, token, saved method, billing address or its id, device data, action and additional
     * data.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/offers/{offerId}")
    suspend fun post(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType?,
        @Field("iobb") iobb: String,
        @Field("version") version: Int,
        @Field("token") token: String?,
        @Field("payment_info_id") paymentInfoId: String?,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("billing_address_id") billingAddressId: String?,
        @Field("device_data") deviceData: String?,
        @Field("action") action: String?,
        @Field("payment_additional_data") paymentAdditionalData: String?
    ): PostCheckoutContainer<Offer>

    /**
     * The Razorpay submission. methodType is required here, and the razorpay JSON object stands in
     * for token, billing_address_id and payment_additional_data, which this overload never sends.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/offers/{offerId}")
    suspend fun post(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType,
        @Field("iobb") iobb: String,
        @Field("version") version: Int,
        @Field("razorpay") @AsJson razorpayPayload: RazorpayPayload,
        @Field("payment_info_id") paymentInfoId: String?,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("device_data") deviceData: String?,
        @Field("action") action: String?
    ): PostCheckoutContainer<Offer>

    /**
     * Sends a seller offer to a listing's likers. It returns Unit, so no response body is read,
     * and a non-2xx status surfaces as an HttpException from the suspend call.
     */
    @FormUrlEncoded
    @POST("posts/{listingId}/offers/likers")
    suspend fun forListingLikers(
        @Path("listingId") listingId: String,
        @Field("version") version: Int,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("payment_options") @AsJson paymentPayload: PaymentMethodPayload,
        @Field("seller_shipping_discount") @AsJson discount: SellerShippingDiscount
    )

    /**
     * Gets the offer's shipping options; action is optional and is dropped from the query when
     * null.
     */
    @GET("users/{userId}/offers/{offerId}/shipping_options")
    suspend fun getOfferShippingOptions(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Query("action") action: String?
    ): ShippingOptions

    /**
     * Sets the carrier and delivery type. The external location id and the shipping address id are
     * optional and left out of the form when null.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/offers/{offerId}/shipping_options")
    suspend fun setOfferShippingOption(
        @Path("userId") userId: String,
        @Path("offerId") offerId: String,
        @Field("shipping_carrier_id") shippingCarrierId: String,
        @Field("delivery_type") deliveryType: DeliveryType,
        @Field("external_location_id") externalLocationId: String?,
        @Field("shipping_address_id") shippingAddressId: String?,
        @Field("action") action: String?
    ): PostCheckoutContainer<Offer>

    /**
     * Sends the seller's offer on a bundle with the chosen products and a shipping discount. Like
     * forListingLikers, it returns nothing, so only the status decides success.
     */
    @FormUrlEncoded
    @POST("bundles/{bundleId}/offers/seller")
    suspend fun forBundleFromSeller(
        @Path("bundleId") bundleId: String,
        @Field("version") version: Int,
        @Field("offer_amount") @AsJson offerAmount: Money,
        @Field("products") @AsJson products: List<Map<String, List<SizeRequestPayload>>>,
        @Field("seller_shipping_discount") @AsJson discount: SellerShippingDiscount
    )
}
