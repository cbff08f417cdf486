/*
 * How the list of saved payment methods shows: one entry a saved method, keyed by its payment
 * info id, and an optional note under the list.
 */
package com.dravador.models.payment.method

data class PaymentMethodsPresentation(
    val payments: Map<String, PaymentMethodUiPresentation>,
    val footerNote: String?
)
