/*
 * Payload for a paid order: the OrderPayload.WithPayment contract, plus the raw payment token, a
 * 3-D Secure token, a saved billing address id and extra payment data.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

data class OrderWithPaymentPayload(
    override val id: String,
    override val providerType: ProviderType,
    override val methodType: MethodType,
    override val iobb: String,
    override val inventoryIds: List<String>,
    override val paymentInfoId: String?,
    val token: String?,
    override val billingAddress: AddressPayload?,
    override val deviceData: String?,
    val paymentAdditionalData: String?,
    val threeDsToken: String?,
    val billingAddressId: String?
) : OrderPayload.WithPayment
