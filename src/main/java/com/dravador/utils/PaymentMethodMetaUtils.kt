/*
 * Builds a PaymentMethod from metadata using only its first provider; first() throws
 * NoSuchElementException if the list is empty.
 */
package com.dravador.utils

import com.dravador.data_model.models.PaymentMethod
import com.dravador.data_model.models.PaymentMethodMeta

fun PaymentMethodMeta.toPaymentMethod() : PaymentMethod {
    return PaymentMethod(
        paymentProvider = this.payment_providers.first(),
        paymentMethod = this.payment_method,
    )
}
