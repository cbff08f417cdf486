/*
 * Checkout calls: payment methods and their client tokens, banks, orders and offers with or without a payment, pickup locations and shipping options, through the commerce services.
 */
package com.dravador.repository.v2.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.OfferPresentation
import com.dravador.models.checkout.Order
import com.dravador.models.checkout.OrderPresentation
import com.dravador.models.checkout.PostCheckoutContainer
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Money
import com.dravador.models.payment.bank.Bank
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.PaymentMethodContainer
import com.dravador.models.payment.method.PaymentMethodsContainer
import com.dravador.models.payment.provider.CheckoutProviderContainer
import com.dravador.models.payment.provider.PaymentProviders
import com.dravador.models.payment.provider.ProviderType
import com.dravador.models.shipping.DeliveryType
import com.dravador.models.shipping.PickupLocationContainer
import com.dravador.models.shipping.ShippingOptions
import com.dravador.network.payload.commerce.OfferPayload
import com.dravador.network.payload.commerce.OrderPayload
import com.dravador.network.payload.commerce.PaymentMethodPayload

/**
 * Suspend checkout calls with three kinds of result for orders and offers. Creating or reading one
 * gives a CheckoutContainer of the entity and its presentation. Posting addresses, shipping
 * options or the order or offer itself gives a PostCheckoutContainer of the entity. Deletes,
 * releases and the seller-side offers return nothing.
 */
interface CommerceRepository {
    /**
     * flowEntityId and flowEntityType may be null, while flowType and the PaymentMethodPayload
     * must be given.
     */
    suspend fun getAllPayments(userId: String, flowType: String, payload: PaymentMethodPayload, flowEntityId: String?, flowEntityType: String?): PaymentMethodsContainer

    /**
     * Requests tokens for a list of providers in one call; processingDomain may be null.
     */
    suspend fun getClientTokens(userId: String, providers: List<ProviderType>, processingDomain: String?): PaymentProviders

    /**
     * Shares its payment fields with updatePayment, but names an optional objectId and objectType
     * where the update names the existing paymentInfoId. The billing address can come as a full
     * AddressPayload or as an existing billingAddressId, and both are nullable.
     */
    suspend fun savePayment(
        userId: String,
        providerType: ProviderType,
        methodType: MethodType,
        nonce: String?,
        deviceData: String?,
        iobb: String,
        billingAddress: AddressPayload?,
        billingAddressId: String?,
        objectId: String?,
        objectType: String?,
        paymentAdditionalData: String?
    ): PaymentMethodContainer

    suspend fun updatePayment(
        userId: String,
        paymentInfoId: String,
        providerType: ProviderType,
        methodType: MethodType,
        nonce: String?,
        deviceData: String?,
        iobb: String,
        billingAddress: AddressPayload?,
        billingAddressId: String?,
        paymentAdditionalData: String?
    ): PaymentMethodContainer

    /**
     * Identified by the same paymentInfoId that updatePayment takes.
     */
    suspend fun deletePayment(userId: String, paymentInfoId: String)

    suspend fun getBanks(): List<Bank>

    /**
     * Provider data is created for an existing order id. The offer counterpart takes the same
     * provider, method type and nullable infoId.
     */
    suspend fun createOrderProviderData(orderId: String, provider: ProviderType, methodType: MethodType, infoId: String?): CheckoutProviderContainer

    /**
     * One of three ways to create an order, each with a PaymentMethodPayload: a listing and size
     * here, the same plus a show id for a livestream listing, or a bundle with productIds mapping
     * keys to lists of ids.
     */
    suspend fun createOrderWithListing(userId: String, listingId: String, sizeId: String, paymentMethodPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation>

    suspend fun createOrderWithLivestreamListing(userId: String, listingId: String, sizeId: String, showId: String, paymentMethodPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation>

    suspend fun createOrderWithBundle(bundleId: String, userId: String, productIds: Map<String, List<String>>, paymentMethodPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation>

    suspend fun getOrder(userId: String, orderId: String, paymentMethodPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation>

    suspend fun postOrder(userId: String, payload: OrderPayload): PostCheckoutContainer<Order>

    /**
     * An order's address is either posted as a new AddressPayload with a validated flag or
     * switched to an existing addressId. Each form goes with a list of inventory ids.
     */
    suspend fun postAddressToOrder(userId: String, orderId: String, shipping: AddressPayload, inventoryUnitIds: List<String>, validated: Boolean): PostCheckoutContainer<Order>

    suspend fun changeAddressForOrder(userId: String, orderId: String, addressId: String, inventoryIds: List<String>): PostCheckoutContainer<Order>

    /**
     * Releasing is keyed by user and listing for a listing order, and by bundle for a bundle
     * order.
     */
    suspend fun releaseListingOrder(userId: String, orderId: String, listingId: String)

    suspend fun releaseBundleOrder(bundleId: String, orderId: String)

    suspend fun createOfferProviderData(offerId: String, provider: ProviderType, methodType: MethodType, infoId: String?): CheckoutProviderContainer

    /**
     * Unlike order creation, offer creation also carries the offerAmount. The bundle form takes no
     * user id.
     */
    suspend fun createOfferWithListing(userId: String, listingId: String, sizeId: String, offerAmount: Money, paymentMethodPayload: PaymentMethodPayload): CheckoutContainer<Offer, OfferPresentation>

    suspend fun createOfferWithBundle(bundleId: String, products: Map<String, List<String>>, offerAmount: Money, paymentMethodPayload: PaymentMethodPayload): CheckoutContainer<Offer, OfferPresentation>

    /**
     * Offer reads and updates carry a nullable action that the matching order calls do not have.
     */
    suspend fun getOffer(userId: String, offerId: String, paymentMethodPayload: PaymentMethodPayload, action: String?): CheckoutContainer<Offer, OfferPresentation>

    suspend fun postAddressToOffer(userId: String, offerId: String, shipping: AddressPayload, validated: Boolean, action: String?): PostCheckoutContainer<Offer>

    suspend fun changeAddressForOffer(userId: String, offerId: String, addressId: String, action: String?): PostCheckoutContainer<Offer>

    suspend fun postOffer(userId: String, payload: OfferPayload): PostCheckoutContainer<Offer>

    /**
     * Requires a SellerShippingDiscount along with the amount and payment payload.
     */
    suspend fun offerToLikers(listingId: String, offerAmount: Money, paymentMethodPayload: PaymentMethodPayload, discount: SellerShippingDiscount)

    suspend fun getOrderShippingOptions(userId: String, orderId: String): ShippingOptions

    /**
     * Unlike the order version, it takes a nullable flow.
     */
    suspend fun getOfferShippingOptions(userId: String, offerId: String, flow: String?): ShippingOptions

    /**
     * externalLocationId and shippingAddressId are both nullable. The offer version adds a
     * nullable action.
     */
    suspend fun setOrderShippingOption(userId: String, orderId: String, shippingCarrierId: String, deliveryType: DeliveryType, externalLocationId: String?, shippingAddressId: String?): PostCheckoutContainer<Order>

    suspend fun setOfferShippingOption(userId: String, offerId: String, shippingCarrierId: String, deliveryType: DeliveryType, externalLocationId: String?, shippingAddressId: String?, action: String?): PostCheckoutContainer<Offer>

    /**
     * All five arguments are non-null, searchQuery included.
     */
    suspend fun getPickupLocations(userId: String, shippingCarrierId: String, objectId: String, objectType: String, searchQuery: String): PickupLocationContainer

    /**
     * Takes the same non-null SellerShippingDiscount as offerToLikers, and products keyed like the
     * other bundle calls.
     */
    suspend fun sellerBundleOffer(bundleId: String, offerAmount: Money, products: Map<String, List<String>>, discount: SellerShippingDiscount)
}
