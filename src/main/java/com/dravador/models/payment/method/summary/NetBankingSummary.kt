/*
 * Net banking offered as a new payment method, with the popular banks the form lists first.
 */
package com.dravador.models.payment.method.summary

import kotlinx.parcelize.Parcelize
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

@Parcelize
data class NetBankingSummary(
    override val methodType: MethodType,
    override val providerTypes: List<ProviderType>,
    val popularBanks: List<PopularBank>
) : PaymentMethodSummary
