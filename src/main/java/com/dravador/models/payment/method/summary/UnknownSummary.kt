/*
 * A kind of payment method this app version does not know; it is never offered.
 */
package com.dravador.models.payment.method.summary

import kotlinx.parcelize.Parcelize
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

@Parcelize
data class UnknownSummary(
    override val methodType: MethodType = MethodType.Unknown,
    override val providerTypes: List<ProviderType> = emptyList()
) : PaymentMethodSummary
