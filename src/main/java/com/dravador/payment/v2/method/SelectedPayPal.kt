/*
 * Represents a selected PayPal account and takes every SelectedPayment value through the
 * constructor, so all of them are parcelled and compared.
 */
package com.dravador.payment.v2.method

import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType
import kotlinx.parcelize.Parcelize

/**
 * Data class that encapsulates a PayPal payment method in the app.
 *
 * @property payerEmail The email associated with the PayPal account.
 */
@Parcelize
data class SelectedPayPal(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val status: Status,
    override val token: String?,
    override val imageUrl: String?,
    override val paymentInfoId: String,
    val payerEmail: String
) : SelectedPayment {

    /**
     * Creates a new instance of this data class with the `token` property superseded by the
     * specified [updatedToken].
     */
    override fun copy(updatedToken: String): SelectedPayment {
        // The named token argument picks the generated data-class copy rather than this override,
        // so the call does not recurse and every other field keeps its value.
        return copy(token = updatedToken)
    }
}
