/*
 * Sealed contract shared by order payloads, with a nested WithPayment subtype that adds
 * payment-method and billing fields.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

sealed interface OrderPayload {

    val id: String
    val iobb: String
    val inventoryIds: List<String>
    val providerType: ProviderType


    /**
     * Because it is sealed, implementers must sit in this module and package, which lets
     * when-expressions over it be exhaustive.
     */
    sealed interface WithPayment: OrderPayload {
        val methodType: MethodType
        val paymentInfoId: String?
        val billingAddress: AddressPayload?
        val deviceData: String?
    }
}
