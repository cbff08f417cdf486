/*
 * Pairs a Razorpay payment payload with the standard paid-offer fields by implementing
 * OfferPayload.WithPayment, so it can be used wherever a paid offer payload is expected.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.razorpay.RazorpayPayload

data class OfferRazorpayPayload(
    val razorPayload: RazorpayPayload,
    override val id: String,
    override val offerAmount: Money,
    override val providerType: ProviderType,
    override val methodType: MethodType,
    override val iobb: String,
    override val paymentInfoId: String?,
    override val billingAddress: AddressPayload?,
    override val deviceData: String?,
    override val offerListingId: String?,
    override val action: String?
) : OfferPayload.WithPayment
