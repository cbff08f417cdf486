/*
 * Paying through Braintree, with the client token the server issued.
 */
package com.dravador.models.payment.provider

import kotlinx.parcelize.Parcelize

@Parcelize
data class BraintreePaymentProvider(
    override val type: ProviderType,
    override val data: BraintreeProviderData
) : PaymentProvider

@Parcelize
data class BraintreeProviderData(val clientToken: String) : ProviderData
