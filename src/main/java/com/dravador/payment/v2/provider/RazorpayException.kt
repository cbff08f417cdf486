/*
 * A failure the Razorpay checkout reported, with its error code and reason in the message.
 */
package com.dravador.payment.v2.provider

class RazorpayException(message: String) : Exception(message)
