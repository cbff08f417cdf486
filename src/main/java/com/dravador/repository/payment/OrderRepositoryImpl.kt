/*
 * Turns order and offer provider-data requests into string parameter maps and forwards them to
 * OrderService. It also unwraps the bank list from the service's response. Both create methods
 * build the same map and differ only in which id and which service call they use.
 */
package com.dravador.repository.payment

import com.dravador.models.payment.ProviderDataWrapper
import com.dravador.network.orders.OrderService
import com.dravador.models.payment.NetBankingDatum
import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(private val orderService: OrderService): OrderRepository {
    override suspend fun createOrderProviderData(
        orderId: String,
        paymentProvider: String,
        paymentMethod: String,
        paymentInfoId: String?
    ): ProviderDataWrapper {
        // payment_provider and payment_method are always set, so every request carries at least
        // these two entries.
        val params = mutableMapOf<String, String>()
        params["payment_provider"] = paymentProvider
        params["payment_method"] = paymentMethod

        // The id is added only when it is non-null, so a null id sends a two-entry map with just
        // provider and method.
        paymentInfoId?.let {
            params["payment_info_id"] = paymentInfoId
        }

        return orderService.createOrderPaymentProviderData(orderId, params)
    }

    override suspend fun createOfferProviderData(
        offerId: String,
        paymentProvider: String,
        paymentMethod: String,
        paymentInfoId: String?
    ): ProviderDataWrapper {
        val params = mutableMapOf<String, String>()
        params["payment_provider"] = paymentProvider
        params["payment_method"] = paymentMethod

        // Same rule as for orders: payment_info_id is present only for a non-null id.
        paymentInfoId?.let {
            params["payment_info_id"] = paymentInfoId
        }

        return orderService.createOfferPaymentProviderData(offerId, params)
    }

    override suspend fun getSupportedBanks(): List<NetBankingDatum> {
        // Returns only the data list of the response and drops the wrapper around it.
        return orderService.getSupportedBanks().data
    }
}
