/*
 * Declares suspend calls that build payment-provider data for an order or for an offer from a
 * provider, a method and an optional payment info id. It also declares a lookup of the banks
 * offered for net banking.
 */
package com.dravador.repository.payment

import com.dravador.models.payment.NetBankingDatum
import com.dravador.models.payment.ProviderDataWrapper

interface OrderRepository {
    /**
     * paymentInfoId may be null; the implementation then leaves it out of the request.
     */
    suspend fun createOrderProviderData(orderId: String,
                                        paymentProvider: String,
                                        paymentMethod: String,
                                        paymentInfoId: String?): ProviderDataWrapper


    suspend fun createOfferProviderData(offerId: String,
                                        paymentProvider: String,
                                        paymentMethod: String,
                                        paymentInfoId: String?): ProviderDataWrapper

    suspend fun getSupportedBanks(): List<NetBankingDatum>
}
