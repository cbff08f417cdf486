/*
 * A saved net banking payment method; its meta holds the bank's image, id and name.
 */
package com.dravador.models.payment.method

import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.provider.ProviderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetBanking(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val status: Status,
    override val billingAddress: BillingAddress?,
    override val paymentInfoId: String,
    override val paymentToken: String?,
    override val meta: NetBankingMeta
) : PaymentMethod {

    override fun copy(token: String): PaymentMethod = copy(paymentToken = token)
}
