/*
 * What Razorpay's SDK gives back for a payment, sent on to the server with the order: the
 * Razorpay order id, and the payment id and signature when the payment went through.
 */
package com.dravador.models.payment

data class RazorPayResultData(
    val razorPayOrderId: String,
    val razorPayPaymentId: String?,
    val razorPayPaymentSignature: String?
)
