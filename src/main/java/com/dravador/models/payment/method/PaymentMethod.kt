/*
 * A saved payment method of the user, as the server lists it: what kind it is, which provider
 * processes it, whether it is still usable, its billing address, its ids and its kind's own
 * details (meta). Each kind is its own class in this package.
 */
package com.dravador.models.payment.method

import android.os.Parcelable
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.provider.ProviderType

sealed interface PaymentMethod : Parcelable {
    val methodType: MethodType
    val providerType: ProviderType
    val status: Status
    val billingAddress: BillingAddress?
    val paymentInfoId: String
    val paymentToken: String?
    val meta: Meta?

    /**
     * The same method with a new one-time payment token.
     */
    fun copy(token: String): PaymentMethod

    /**
     * Details that only one kind of payment method has.
     */
    interface Meta : Parcelable
}
