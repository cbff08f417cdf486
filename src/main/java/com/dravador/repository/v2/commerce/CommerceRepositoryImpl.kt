/*
 * Implements the commerce repository by turning checkout requests from the app into calls on the
 * payment method, order, offer and user network services. Most methods forward their arguments
 * unchanged. The rest build the request shapes the services take: a one-element list holding a map
 * from listing or bundle item ids to SizeRequestPayload entries of quantity 1, comma-joined
 * inventory id strings, and the pinned ORDER_API_VERSION or OFFER_API_VERSION. postOrder and
 * postOffer pick one of three service calls from the payload subtype and decide which payment
 * fields go out. No state is kept between calls, so the checkout flow can call the methods in any
 * order it needs.
 */
package com.dravador.repository.v2.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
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
import com.dravador.network.commerce.OfferService
import com.dravador.network.commerce.OrderService
import com.dravador.network.commerce.PaymentMethodService
import com.dravador.network.payload.commerce.OfferPayload
import com.dravador.network.payload.commerce.OfferRazorpayPayload
import com.dravador.network.payload.commerce.OfferWithPaymentPayload
import com.dravador.network.payload.commerce.OfferWithoutPaymentPayload
import com.dravador.network.payload.commerce.OrderPayload
import com.dravador.network.payload.commerce.OrderRazorpayPayload
import com.dravador.network.payload.commerce.OrderWithPaymentPayload
import com.dravador.network.payload.commerce.OrderWithoutPaymentPayload
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.commerce.PaymentOptionsPayload
import com.dravador.network.payload.commerce.SizeRequestPayload
import com.dravador.network.user.UserServiceV2
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Bound as the CommerceRepository in AppComponent and kept as a single instance there. Its only
 * fields are the four injected services, so concurrent suspend calls share nothing but those
 * clients.
 */
@ContributesBinding(AppComponent::class)
@SingleIn(AppComponent::class)
class CommerceRepositoryImpl @Inject constructor(
    private val paymentMethodService: PaymentMethodService,
    private val orderService: OrderService,
    private val offerService: OfferService,
    private val userService: UserServiceV2
) : CommerceRepository {

    /**
     * Fixed values that the class stamps onto its requests. Changing one changes every call that
     * sends it, and callers have no way to override them.
     */
    private companion object {

        /** What version we are pinning to for the API */
        @Deprecated("") const val ORDER_API_VERSION = 2
        /**
         * Every offer call passes this instead of ORDER_API_VERSION, so order and offer endpoints
         * are pinned independently.
         */
        @Deprecated("") const val OFFER_API_VERSION = 3

        /** Options for checkout type for an order */
        @Deprecated("") const val CHECKOUT_TYPE_BNOW = "bnow"
        /**
         * Sent only by createOrderWithLivestreamListing. CHECKOUT_TYPE_BNOW goes only with
         * createOrderWithListing.
         */
        @Deprecated("") const val CHECKOUT_TYPE_BNS = "bns"
        /**
         * Sent only by createOrderWithBundle.
         */
        @Deprecated("") const val CHECKOUT_TYPE_BBDL = "bbdl"

        /** Only options we care right now */
        @Deprecated("") const val ORDER_SELF = "self"

    }

    /**
     * Forwards every argument unchanged, nulls included, and returns the service result as is.
     */
    override suspend fun getAllPayments(userId: String, flowType: String, payload: PaymentMethodPayload, flowEntityId: String?, flowEntityType: String?): PaymentMethodsContainer {
        return paymentMethodService.getAll(userId, flowType, payload, flowEntityId, flowEntityType)
    }

    override suspend fun getClientTokens(userId: String, providers: List<ProviderType>, processingDomain: String?): PaymentProviders {
        // An empty provider list throws IllegalArgumentException before any request is made.
        require(providers.isNotEmpty()) { "If we send empty sever will also end empty why bother calling this if its empty?" }
        // The whole providers list becomes the single element of an outer list, so two providers
        // go out as one list holding those two. processingDomain travels wrapped in a
        // PaymentOptionsPayload.
        return paymentMethodService.getClientTokens(userId, listOf(providers), 2, PaymentOptionsPayload(processingDomain = processingDomain))
    }

    override suspend fun savePayment(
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
    ): PaymentMethodContainer {
        // Hands all eleven arguments to the service in the same order. Nullable ones such as
        // nonce, deviceData and the billing fields go through as null when absent.
        return paymentMethodService.save(userId, providerType, methodType, nonce, deviceData, iobb, billingAddress, billingAddressId, objectId,
            objectType, paymentAdditionalData)
    }

    override suspend fun updatePayment(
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
    ): PaymentMethodContainer {
        // Nulls fill the two slots where savePayment's call carries objectId and objectType, so an
        // update never sends them.
        return paymentMethodService.update(userId, paymentInfoId, providerType, methodType, nonce, deviceData, iobb, billingAddress, billingAddressId, null, null, paymentAdditionalData)
    }

    override suspend fun deletePayment(userId: String, paymentInfoId: String) {
        // Returns Unit, so callers learn of success only by the call completing without throwing.
        paymentMethodService.delete(userId, paymentInfoId)
    }

    override suspend fun getBanks(): List<Bank> {
        // Returns only the data list from the response and drops whatever else the wrapper
        // carries.
        return paymentMethodService.getBanks().data
    }

    override suspend fun createOrderProviderData(orderId: String, provider: ProviderType, methodType: MethodType, infoId: String?): CheckoutProviderContainer {
        // infoId may be null and is forwarded unchanged.
        return orderService.createProviderData(orderId, provider, methodType, infoId)
    }

    override suspend fun createOrderWithListing(userId: String, listingId: String, sizeId: String, paymentPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation> {
        // A single size is always requested with quantity 1. For listing L and size M the service
        // receives [{L: [SizeRequestPayload(M, 1)]}].
        val sizeRequest = listOf(SizeRequestPayload(sizeId, 1))
        // The caller cannot choose ORDER_SELF, ORDER_API_VERSION or CHECKOUT_TYPE_BNOW; all three
        // are fixed here.
        return orderService.createForListing(userId, ORDER_SELF, ORDER_API_VERSION, CHECKOUT_TYPE_BNOW, paymentPayload,
            listOf(mapOf(listingId to sizeRequest)))
    }

    override suspend fun createOrderWithLivestreamListing(userId: String, listingId: String, sizeId: String, showId: String, paymentPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation> {
        val sizeRequest = listOf(SizeRequestPayload(sizeId, 1))
        // Builds the same inventory shape as createOrderWithListing, but sends CHECKOUT_TYPE_BNS
        // and adds showId.
        return orderService.createForLivestreamListing(userId, ORDER_SELF, ORDER_API_VERSION, CHECKOUT_TYPE_BNS, showId, paymentPayload,
            listOf(mapOf(listingId to sizeRequest)))
    }

    override suspend fun createOrderWithBundle(bundleId: String, userId: String, products: Map<String, List<String>>, paymentPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation> {
        // Each inventory id becomes a quantity-1 request under its key. For example, {A: [i1, i2]}
        // becomes {A: [SizeRequestPayload(i1, 1), SizeRequestPayload(i2, 1)]}, and an empty map
        // goes out as a list holding one empty map.
        val transformedProduct = products.mapValues { it.value.map { inventoryId -> SizeRequestPayload(inventoryId, 1) } }
        // Argument order differs from the listing calls: bundleId and payload come first, and
        // userId sits between the version and the checkout type.
        return orderService.createForBundle(bundleId, paymentPayload, listOf(transformedProduct), ORDER_API_VERSION, userId, CHECKOUT_TYPE_BBDL, ORDER_SELF)
    }

    override suspend fun getOrder(userId: String, orderId: String, paymentPayload: PaymentMethodPayload): CheckoutContainer<Order, OrderPresentation> {
        return orderService.get(userId, orderId, paymentPayload)
    }

    override suspend fun postOrder(userId: String, payload: OrderPayload): PostCheckoutContainer<Order> {
        // Every branch returns its own service call, so a new OrderPayload subtype needs a branch
        // here.
        when (payload) {
            is OrderWithoutPaymentPayload -> {
                // No payment is attached: methodType and every token, billing and device field are
                // null. Inventory ids are comma-joined, so [a, b] becomes "a,b" and an empty list
                // becomes "".
                return orderService.post(userId, payload.id, payload.providerType, null,
                    iobb = payload.iobb, version = ORDER_API_VERSION, inventoryIds = payload.inventoryIds.joinToString(","),
                    token = null, paymentInfoId = null, billingAddress = null, billingAddressId = null, deviceData = null,
                    paymentAdditionalData = null)
            }
            is OrderWithPaymentPayload -> {
                // A threeDsToken always wins. Without one, a saved paymentInfoId suppresses the
                // raw token, and a billingAddressId suppresses the full billingAddress. For
                // example, with paymentInfoId P, token T and no threeDsToken, the service gets
                // token null and paymentInfoId P.
                return orderService.post(userId, payload.id, payload.providerType, payload.methodType,
                    iobb = payload.iobb, version = ORDER_API_VERSION, inventoryIds = payload.inventoryIds.joinToString(","),
                    token = payload.threeDsToken ?: if (payload.paymentInfoId != null) null else payload.token,
                    paymentInfoId = payload.paymentInfoId, billingAddress = if (payload.billingAddressId != null) null else payload.billingAddress,
                    billingAddressId = payload.billingAddressId, deviceData = payload.deviceData,
                    paymentAdditionalData = payload.paymentAdditionalData)
            }
            is OrderRazorpayPayload -> {
                // Passes razorPayload right after the joined inventory ids and sends no
                // billingAddressId or paymentAdditionalData of its own.
                return orderService.post(userId, payload.id, payload.providerType, payload.methodType,
                    payload.iobb, version = ORDER_API_VERSION, payload.inventoryIds.joinToString(","), payload.razorPayload,
                    payload.paymentInfoId, payload.billingAddress, payload.deviceData)
            }
        }
    }

    override suspend fun postAddressToOrder(userId: String, orderId: String, shipping: AddressPayload, inventoryUnitIds: List<String>, validated: Boolean): PostCheckoutContainer<Order> {
        // Sends the pinned order version and the caller's validated flag; inventoryUnitIds is not
        // forwarded.
        return orderService.postAddress(userId, orderId, shipping, ORDER_API_VERSION, validated)
    }

    override suspend fun changeAddressForOrder(userId: String, orderId: String, addressId: String, inventoryIds: List<String>): PostCheckoutContainer<Order> {
        // Inventory ids go out as one comma-joined string. No API version is sent here, unlike
        // postAddressToOrder.
        return orderService.changeAddress(userId, orderId, addressId, inventoryIds.joinToString(","))
    }

    override suspend fun releaseListingOrder(userId: String, orderId: String, listingId: String) {
        // Uses the three-argument release with the buyer's userId.
        orderService.release(userId, orderId, listingId)
    }

    override suspend fun releaseBundleOrder(bundleId: String, orderId: String) {
        // Uses a two-argument release with bundleId in the first slot, where releaseListingOrder
        // passes userId.
        orderService.release(bundleId, orderId)
    }

    /*
     * Offer Section ----------------------------------------------------------------------------------------------------------------------------
     */
    override suspend fun createOfferProviderData(offerId: String, provider: ProviderType, methodType: MethodType, infoId: String?): CheckoutProviderContainer {
        // Same pass-through as createOrderProviderData, keyed by offer id.
        return offerService.createProviderData(offerId, provider, methodType, infoId)
    }

    override suspend fun createOfferWithListing(userId: String, listingId: String, sizeId: String, offerAmount: Money, paymentPayload: PaymentMethodPayload): CheckoutContainer<Offer, OfferPresentation> {
        // Same quantity-1 inventory shape as the order calls, but with no checkout type or
        // ORDER_SELF; the offer amount and OFFER_API_VERSION go in their place.
        val sizeRequest = listOf(SizeRequestPayload(sizeId, 1))
        val inventoryPayload = mapOf(listingId to sizeRequest)
        return offerService.createForListing(userId, offerAmount, paymentPayload, listOf(inventoryPayload), OFFER_API_VERSION)
    }

    override suspend fun createOfferWithBundle(bundleId: String, products: Map<String, List<String>>, offerAmount: Money, paymentPayload: PaymentMethodPayload): CheckoutContainer<Offer, OfferPresentation> {
        // Same transform as createOrderWithBundle, so every listed inventory id is requested once.
        val transformedProduct = products.mapValues { it.value.map { inventoryId -> SizeRequestPayload(inventoryId, 1) } }
        return offerService.createForBundle(bundleId, offerAmount, paymentPayload, listOf(transformedProduct), OFFER_API_VERSION)
    }

    override suspend fun getOffer(userId: String, offerId: String, paymentPayload: PaymentMethodPayload, action: String?): CheckoutContainer<Offer, OfferPresentation> {
        // The caller's action string is forwarded untouched, together with the pinned offer
        // version.
        return offerService.get(userId, offerId, paymentPayload, action, OFFER_API_VERSION)
    }

    override suspend fun postAddressToOffer(userId: String, offerId: String, shipping: AddressPayload, validated: Boolean, action: String?): PostCheckoutContainer<Offer> {
        // Carries OFFER_API_VERSION and the validated flag alongside the action.
        return offerService.postAddress(userId, offerId, shipping, OFFER_API_VERSION, validated, action)
    }

    override suspend fun changeAddressForOffer(userId: String, offerId: String, addressId: String, action: String?): PostCheckoutContainer<Offer> {
        // Sends no API version, matching changeAddressForOrder.
        return offerService.changeAddress(userId, offerId, addressId, action)
    }

    override suspend fun postOffer(userId: String, payload: OfferPayload): PostCheckoutContainer<Offer> {
        // As in postOrder, each branch returns, so every OfferPayload subtype needs a branch here.
        when (payload) {
            is OfferWithoutPaymentPayload -> {
                // offerAmount and action are sent even without payment; methodType and every
                // payment field are null.
                return offerService.post(userId, payload.id, payload.offerAmount, payload.providerType, null,
                    iobb = payload.iobb, version = OFFER_API_VERSION, token = null, paymentInfoId = null,
                    billingAddress = null, billingAddressId = null, deviceData = null, action = payload.action,
                    paymentAdditionalData = null)
            }
            is OfferWithPaymentPayload -> {
                // Unlike the order path, a raw token is still sent when paymentInfoId is present,
                // and billingAddress goes out alongside billingAddressId.
                return offerService.post(userId, payload.id, payload.offerAmount, payload.providerType, payload.methodType,
                    iobb = payload.iobb, version = OFFER_API_VERSION, token = payload.threeDsToken ?: payload.token,
                    paymentInfoId = payload.paymentInfoId, billingAddress = payload.billingAddress, billingAddressId = payload.billingAddressId,
                    deviceData = payload.deviceData, action = payload.action, paymentAdditionalData = payload.paymentAdditionalData)
            }
            is OfferRazorpayPayload -> {
                // Passes razorPayload after the pinned version, then the payment info, billing
                // address, device data and action.
                return offerService.post(userId, payload.id, payload.offerAmount, payload.providerType, payload.methodType,
                    payload.iobb, version = OFFER_API_VERSION, payload.razorPayload, payload.paymentInfoId, payload.billingAddress, payload.deviceData, payload.action)
            }
        }
    }

    override suspend fun offerToLikers(listingId: String, offerAmount: Money, paymentPayload: PaymentMethodPayload, discount: SellerShippingDiscount) {
        // Forwards the seller's amount, payment payload and shipping discount with the offer
        // version and returns nothing.
        offerService.forListingLikers(listingId, OFFER_API_VERSION, offerAmount, paymentPayload, discount)
    }

    /*
     * Checkout Options Section ------------------------------------------------------------------------------------------------------------------
     */
    override suspend fun getOrderShippingOptions(userId: String, orderId: String): ShippingOptions {
        // Neither shipping options call adds an API version; the offer variant also forwards
        // action.
        return orderService.getOrderShippingOptions(userId, orderId)
    }

    override suspend fun getOfferShippingOptions(userId: String, offerId: String, action: String?): ShippingOptions {
        return offerService.getOfferShippingOptions(userId, offerId, action)
    }

    override suspend fun setOrderShippingOption(userId: String, orderId: String, shippingCarrierId: String, deliveryType: DeliveryType, externalLocationId: String?, shippingAddressId: String?): PostCheckoutContainer<Order> {
        // externalLocationId and shippingAddressId may be null and are forwarded as given.
        return orderService.setOrderShippingOptions(userId, orderId, shippingCarrierId, deliveryType, externalLocationId, shippingAddressId)
    }

    override suspend fun setOfferShippingOption(userId: String, offerId: String, shippingCarrierId: String, deliveryType: DeliveryType, externalLocationId: String?, shippingAddressId: String?, action: String?): PostCheckoutContainer<Offer> {
        // Mirrors setOrderShippingOption for offers, with the caller's action appended.
        return offerService.setOfferShippingOption(userId, offerId, shippingCarrierId, deliveryType, externalLocationId, shippingAddressId, action)
    }

    /*
     * Pickup Locations --------------------------------------------------------------------------------------------------------------------------
     */
    override suspend fun getPickupLocations(userId: String, shippingCarrierId: String, objectId: String, objectType: String, searchQuery: String): PickupLocationContainer {
        // Routed through the user service rather than the order or offer services. The search
        // query is passed as given.
        return userService.getPickupLocations(userId, shippingCarrierId, objectId, objectType, searchQuery)
    }

    override suspend fun sellerBundleOffer(bundleId: String, offerAmount: Money, products: Map<String, List<String>>, discount: SellerShippingDiscount) {
        // Builds quantity-1 requests from the bundle items in the same way as
        // createOfferWithBundle.
        val transformedProduct = products.mapValues { it.value.map { inventoryId -> SizeRequestPayload(inventoryId, 1) } }
        // Sends no payment payload, only the amount, items and shipping discount, and returns
        // nothing.
        offerService.forBundleFromSeller(bundleId, OFFER_API_VERSION, offerAmount, listOf(transformedProduct), discount)
    }
}
