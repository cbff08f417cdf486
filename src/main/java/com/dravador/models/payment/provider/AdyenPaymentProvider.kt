/*
 * Paying through Adyen, with the client key its SDK starts with.
 */
package com.dravador.models.payment.provider

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdyenPaymentProvider(
    override val type: ProviderType,
    override val data: AdyenProviderData
) : PaymentProvider

@Parcelize
data class AdyenProviderData(val clientKey: String) : ProviderData
