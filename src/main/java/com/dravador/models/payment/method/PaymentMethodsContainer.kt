/*
 * A user's saved payment methods with what the server tells about them: which kinds can be added
 * (meta) and how each saved one shows (presentation).
 */
package com.dravador.models.payment.method

data class PaymentMethodsContainer(
    val data: List<PaymentMethod>,
    val meta: PaymentMethodsMeta,
    val presentation: PaymentMethodsPresentation
)
