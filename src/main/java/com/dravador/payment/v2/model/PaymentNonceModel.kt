/*
 * Common contract for provider-specific payment nonces, so callers can pass any of them through a
 * Parcel as one type.
 */
package com.dravador.payment.v2.model

import android.os.Parcelable

import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

interface PaymentNonceModel : Parcelable {
    val methodType : MethodType
    val providerType : ProviderType
    val value: String
    /**
     * The PayPal and Venmo models always return null here.
     */
    val meta: NonceMetaModel?
    val shippingAddress: Address?
    val billingAddress: BillingAddress?
}
