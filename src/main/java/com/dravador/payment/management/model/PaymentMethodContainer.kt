/*
 * Wraps one optional PaymentMethod under the field data.
 */
package com.dravador.payment.management.model

data class PaymentMethodContainer(
        val data: PaymentMethod? = null
)
