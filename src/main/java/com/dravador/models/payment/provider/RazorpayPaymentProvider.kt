/*
 * Paying through Razorpay, with the key its checkout starts with.
 */
package com.dravador.models.payment.provider

import kotlinx.parcelize.Parcelize

@Parcelize
data class RazorpayPaymentProvider(
    override val type: ProviderType,
    override val data: RazorpayProviderData
) : PaymentProvider

@Parcelize
data class RazorpayProviderData(val key: String) : ProviderData
