/*
 * Immutable payload for an offer that also submits payment. Properties marked override satisfy the
 * OfferPayload.WithPayment contract, while token, paymentAdditionalData, threeDsToken and
 * billingAddressId exist only on this type.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

/**
 * No parameter has a default, so every nullable field must be passed explicitly, even as null.
 */
data class OfferWithPaymentPayload(
    override val id: String,
    override val offerAmount: Money,
    override val providerType: ProviderType,
    override val methodType: MethodType,
    override val iobb: String,
    override val paymentInfoId: String?,
    val token: String?,
    override val billingAddress: AddressPayload?,
    override val deviceData: String?,
    override val offerListingId: String?,
    override val action: String?,
    val paymentAdditionalData: String?,
    val threeDsToken: String?,
    val billingAddressId: String?,
) : OfferPayload.WithPayment
