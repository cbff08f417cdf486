/*
 * The provider-side order the server opens for a checkout before the provider's SDK takes the
 * payment (Razorpay): the provider's order and customer ids, for which provider and payment method.
 * Parcelable, so the provider keeps it in saved state and a retry reuses it.
 */
package com.dravador.models.payment.provider

import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutProviderData(
    val orderId: String,
    val customerId: String,
    val providerType: ProviderType,
    val methodType: MethodType
) : Parcelable
