/*
 * Paying through Affirm, with the public key of the merchant.
 */
package com.dravador.models.payment.provider

import kotlinx.parcelize.Parcelize

@Parcelize
data class AffirmPaymentProvider(
    override val type: ProviderType,
    override val data: AffirmProviderData
) : PaymentProvider

@Parcelize
data class AffirmProviderData(val key: String) : ProviderData
