/*
 * What the server opens with a payment provider for one order or offer before the provider's SDK
 * takes the payment: the provider's order and customer ids, and the provider and method labels.
 * Parcelable, so a screen keeps it across process death and does not create it twice.
 */
package com.dravador.models.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProviderData(
    val providerOrderId: String,
    val providerCustomerId: String,
    val paymentProvider: String,
    val paymentMethod: String
) : Parcelable
