/*
 * Sealed contract shared by offer payloads, with a nested WithPayment subtype that adds
 * payment-method and billing fields.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

sealed interface OfferPayload {

    val id: String
    val offerAmount: Money
    val iobb: String
    val offerListingId: String?
    val action: String?
    val providerType: ProviderType

    sealed interface WithPayment : OfferPayload {
        val methodType: MethodType
        val paymentInfoId: String?
        val billingAddress: AddressPayload?
        val deviceData: String?
    }
}
