/*
 * A saved Venmo payment method; its meta holds the image and the Venmo user name.
 */
package com.dravador.models.payment.method

import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.provider.ProviderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Venmo(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val status: Status,
    override val billingAddress: BillingAddress?,
    override val paymentInfoId: String,
    override val paymentToken: String?,
    override val meta: VenmoMeta
) : PaymentMethod {

    override fun copy(token: String): PaymentMethod = copy(paymentToken = token)
}
