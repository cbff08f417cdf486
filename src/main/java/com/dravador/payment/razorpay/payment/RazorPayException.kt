/*
 * Exception carrying a payment failure message and a reason defaulting to "NA".
 */
package com.dravador.payment.razorpay.payment

class RazorPayException(
    override val message: String,
    val errorReason: String = "NA"
) : Exception(message)
