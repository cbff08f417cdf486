/*
 * How one saved payment method shows in the list: whether it may be picked for this flow.
 */
package com.dravador.models.payment.method

data class PaymentMethodUiPresentation(val canSelect: Boolean)
