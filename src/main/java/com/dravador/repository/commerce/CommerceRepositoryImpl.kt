/*
 * Carries out commerce operations by forwarding each call to the commerce service. Before sending,
 * it uses the shared Gson to turn structured inputs into JSON strings: the counter-offer amount,
 * order requests and order id lists. Other reads and offer actions pass their ids straight through
 * and return the service's result unchanged. One instance is cached per service object:
 * getInstance reuses it only while the same service, compared by reference, is passed, and
 * replaces it when a different one arrives.
 */
package com.dravador.repository.commerce

import com.google.gson.Gson
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.Money
import com.dravador.http.api.v3.service.CommerceService
import com.dravador.my.orders.models.OrderRequest
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper

class CommerceRepositoryImpl(
    private val commerceService: CommerceService,
    private val gson: Gson
) : CommerceRepository {

    companion object {
        @Volatile
        private var INSTANCE: CommerceRepositoryImpl? = null

        /**
         * For example, a first call with service A builds and caches instance 1. A second call
         * with A returns 1 without locking. A call with B fails the check, takes the lock and
         * caches instance 2, so a later call with A builds another new one. The gson of a later
         * call is ignored while the service matches.
         */
        fun getInstance(commerceService: CommerceService, gson: Gson): CommerceRepository =
            INSTANCE?.takeIf { it.commerceService === commerceService } ?: synchronized(this) {
                // The second check inside the lock stops concurrent first calls from building two
                // instances. A new service (a new application graph) gets a new instance.
                INSTANCE?.takeIf { it.commerceService === commerceService }
                    ?: CommerceRepositoryImpl(commerceService, gson).also { INSTANCE = it }
            }
    }

    override suspend fun getActiveOffers(userId: String): Feed =
        commerceService.getActiveOffers(userId)

    /**
     * maxId has no default here because the override takes the interface's default of null.
     */
    override suspend fun getActiveSalesOffers(userId: String, maxId: String?): Feed =
        commerceService.getActiveSalesOffers(userId, maxId)

    override suspend fun getActivePurchaseOffers(userId: String, maxId: String?): Feed =
        commerceService.getActivePurchaseOffers(userId, maxId)

    override suspend fun getOfferDetails(offerId: String) =
        commerceService.getOfferDetails(
            offerId = offerId,
        )

    override suspend fun declineOffer(
        userId: String,
        offerId: String
    ): OfferDetailsWrapper = commerceService.declineOffer(
        userId = userId,
        offerId = offerId
    )

    override suspend fun acceptOffer(
        userId: String,
        offerId: String
    ): OfferDetailsWrapper = commerceService.acceptOffer(
        userId = userId,
        offerId = offerId
    )

    override suspend fun counterOffer(
        userId: String,
        offerId: String,
        amount: Money
    ): OfferDetailsWrapper {
        // the amount is sent to the service as a JSON string
        val amountJsonProxy = gson.toJson(amount)
        // Named arguments keep the JSON text bound to enteredAmount whatever the service's
        // parameter order.
        return commerceService.counterOffer(
            userId = userId,
            offerId = offerId,
            enteredAmount = amountJsonProxy
        )
    }

    override suspend fun revertCountered(
        userId: String,
        offerId: String
    ): OfferDetailsWrapper = commerceService.revertCountered(
        userId = userId,
        offerId = offerId
    )

    override suspend fun cancelOffer(
        userId: String,
        offerId: String
    ): OfferDetailsWrapper = commerceService.cancelOffer(
        userId = userId,
        offerId = offerId
    )

    /**
     * Named arguments let sizeId come first while each value still reaches its matching parameter,
     * and the return type is inferred from the service.
     */
    override suspend fun postSize(offerId: String, listingId: String, sizeId: String) =
        commerceService.postSize(sizeId = sizeId, offerId = offerId, listingId = listingId)

    /**
     * The whole OrderRequest is serialised into one JSON string by Gson's reflection, so any field
     * added to that class is sent without changing this method.
     */
    override suspend fun getSaleOrders(userId: String, request: OrderRequest) =
        commerceService.getSaleOrders(userId = userId, requestJson = gson.toJson(request))

    override suspend fun getPurchaseOrders(userId: String, request: OrderRequest) =
        commerceService.getPurchaseOrders(userId = userId, requestJson = gson.toJson(request))


    /**
     * The service method is getOfferCheckout, and the four strings are passed by position, so they
     * must match its parameter order.
     */
    override suspend fun offerCheckout(
        userId: String,
        offerId: String,
        nativePaymentMethods: String,
        action: String
    ) = commerceService.getOfferCheckout(userId, offerId, nativePaymentMethods, action)

    /**
     * Gson turns the id list into a JSON array string: listOf("a", "b") becomes ["a","b"] and an
     * empty list becomes [].
     */
    override suspend fun downloadShippingLabels(userId: String, orderIds: List<String>) =
        commerceService.downloadShippingLabels(userId = userId, orderIdsJsonArray = gson.toJson(orderIds))

    /**
     * Uses the same JSON array encoding as the label download, so both service calls receive ids
     * in identical form.
     */
    override suspend fun markOrdersShipped(userId: String, orderIds: List<String>) =
        commerceService.markOrdersShipped(userId = userId, orderIdsJsonArray = gson.toJson(orderIds))
}
