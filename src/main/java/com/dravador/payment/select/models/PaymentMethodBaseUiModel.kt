/*
 * The sealed root of the payment option models, where every subtype must supply a provider string.
 */
package com.dravador.payment.select.models

sealed class PaymentMethodBaseUiModel {
    abstract val paymentProvider: String
}
