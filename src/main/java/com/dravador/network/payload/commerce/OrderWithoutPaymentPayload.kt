/*
 * Payload for an order that carries no payment details (the balance covers it); it implements
 * OrderPayload.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.payment.provider.ProviderType

data class OrderWithoutPaymentPayload(
    override val id: String,
    override val providerType: ProviderType,
    override val iobb: String,
    override val inventoryIds: List<String>
) : OrderPayload
