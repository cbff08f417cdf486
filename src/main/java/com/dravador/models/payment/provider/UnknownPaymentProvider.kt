/*
 * A provider this app version does not know; it has nothing to start.
 */
package com.dravador.models.payment.provider

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnknownPaymentProvider(
    override val type: ProviderType = ProviderType.Unknown,
    override val data: ProviderData? = null
) : PaymentProvider
