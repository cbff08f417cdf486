/*
 * Declares the offer and order operations run against the commerce service: listing active, sale
 * and purchase offers, reading and acting on a single offer, choosing a size, listing orders,
 * checking out an offer, and downloading labels or marking orders shipped. Each single-offer
 * action returns an OfferDetailsWrapper. The factory forwards to the implementation, which keeps
 * one shared instance per service.
 */
package com.dravador.repository.commerce

import com.google.gson.Gson
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMOfferContainer
import com.dravador.http.api.v3.service.CommerceService
import com.dravador.my.orders.models.OrderRequest
import com.dravador.my.orders.models.PurchaseOrders
import com.dravador.my.orders.models.SaleOrders
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper

interface CommerceRepository {

    companion object {
        /**
         * Returns one instance per service: calls with the same service share it, and a new
         * service (a new application graph) gets a new one.
         */
        fun getInstance(commerceService: CommerceService, gson: Gson): CommerceRepository {
            return CommerceRepositoryImpl.getInstance(commerceService, gson)
        }
    }

    suspend fun getActiveOffers(userId: String): Feed

    /**
     * maxId defaults to null here. Kotlin overrides cannot redeclare defaults, so the
     * implementation's override uses this one and forwards the value unchanged.
     */
    suspend fun getActiveSalesOffers(userId: String, maxId: String? = null): Feed

    suspend fun getActivePurchaseOffers(userId: String, maxId: String? = null): Feed

    suspend fun getOfferDetails(offerId: String): OfferDetailsWrapper

    suspend fun declineOffer(userId: String, offerId: String): OfferDetailsWrapper

    suspend fun acceptOffer(userId: String, offerId: String): OfferDetailsWrapper

    /**
     * The amount is a structured Money value at this level, and the implementation turns it into
     * JSON text before sending.
     */
    suspend fun counterOffer(
        userId: String,
        offerId: String,
        amount: Money
    ): OfferDetailsWrapper

    suspend fun cancelOffer(userId: String, offerId: String): OfferDetailsWrapper

    /** Withdraws the seller's counter, so the buyer's last offer stands again. */
    suspend fun revertCountered(userId: String, offerId: String): OfferDetailsWrapper

    suspend fun postSize(offerId: String, listingId: String, sizeId: String)

    suspend fun getSaleOrders(userId: String, request: OrderRequest): SaleOrders

    suspend fun getPurchaseOrders(userId: String, request: OrderRequest): PurchaseOrders

    /**
     * Payment methods and action are plain strings that are passed straight through without
     * checking.
     */
    suspend fun offerCheckout(
        userId: String,
        offerId: String,
        nativePaymentMethods: String,
        action: String
    ): PMOfferContainer

    /**
     * Order ids are given as a list, and the implementation sends them as one JSON array string.
     */
    suspend fun downloadShippingLabels(userId: String, orderIds: List<String>)

    suspend fun markOrdersShipped(userId: String, orderIds: List<String>)
}
