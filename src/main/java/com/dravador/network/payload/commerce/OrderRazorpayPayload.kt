/*
 * Pairs a Razorpay payment payload with the standard paid-order fields by implementing
 * OrderPayload.WithPayment, so it can be used wherever a paid order payload is expected.
 */
package com.dravador.network.payload.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.razorpay.RazorpayPayload

/**
 * razorPayload is the only field beyond the shared contract, and unlike paymentInfoId,
 * billingAddress and deviceData it cannot be null.
 */
data class OrderRazorpayPayload(
    val razorPayload: RazorpayPayload,
    override val id: String,
    override val providerType: ProviderType,
    override val methodType: MethodType,
    override val inventoryIds: List<String>,
    override val iobb: String,
    override val paymentInfoId: String?,
    override val billingAddress: AddressPayload?,
    override val deviceData: String?
) : OrderPayload.WithPayment
