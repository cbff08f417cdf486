/*
 * UPI offered as a new payment method, with the UPI apps the server supports.
 */
package com.dravador.models.payment.method.summary

import kotlinx.parcelize.Parcelize
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

@Parcelize
data class UpiSummary(
    override val methodType: MethodType,
    override val providerTypes: List<ProviderType>,
    val apps: UpiApps
) : PaymentMethodSummary
