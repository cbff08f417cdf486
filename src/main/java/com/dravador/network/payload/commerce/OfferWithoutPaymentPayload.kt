/*
 * Payload for an offer that carries no payment details; it implements OfferPayload directly rather
 * than its WithPayment subtype.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.domains.Money
import com.dravador.models.payment.provider.ProviderType

/**
 * Only offerListingId and action may be null.
 */
data class OfferWithoutPaymentPayload(
    override val id: String,
    override val offerAmount: Money,
    override val iobb: String,
    override val offerListingId: String?,
    override val action: String?,
    override val providerType: ProviderType,
) : OfferPayload
