/*
 * The server's answer to saving or updating a payment method: the saved method under "data".
 */
package com.dravador.models.payment.method

data class PaymentMethodContainer(val data: PaymentMethod)
