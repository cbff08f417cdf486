/*
 * A payment method of a kind this app version does not know; the server's list may hold one,
 * and the app filters it out instead of showing it.
 */
package com.dravador.models.payment.method

import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.provider.ProviderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Unknown(
    override val methodType: MethodType = MethodType.Unknown,
    override val providerType: ProviderType = ProviderType.Unknown,
    override val status: Status = Status.Active,
    override val billingAddress: BillingAddress? = null,
    override val paymentInfoId: String = "",
    override val paymentToken: String? = null,
    override val meta: PaymentMethod.Meta? = null
) : PaymentMethod {

    override fun copy(token: String): PaymentMethod = copy(paymentToken = token)
}
