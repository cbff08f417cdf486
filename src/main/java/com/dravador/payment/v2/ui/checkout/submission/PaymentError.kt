/*
 * Holds optional error texts from the server and from Razorpay.
 */
package com.dravador.payment.v2.ui.checkout.submission

data class PaymentError(
    val serverError: String?,
    val razorpayError: String?
)
