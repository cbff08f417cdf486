/*
 * Affirm financing offered as a new payment method, with the providers that can process it.
 */
package com.dravador.models.payment.method.summary

import kotlinx.parcelize.Parcelize
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

@Parcelize
data class AffirmSummary(
    override val methodType: MethodType,
    override val providerTypes: List<ProviderType>
) : PaymentMethodSummary
