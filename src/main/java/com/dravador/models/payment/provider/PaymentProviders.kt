/*
 * The providers whose client tokens the app fetched for the user, kept for the checkout session.
 */
package com.dravador.models.payment.provider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentProviders(val data: List<PaymentProvider>) : Parcelable
