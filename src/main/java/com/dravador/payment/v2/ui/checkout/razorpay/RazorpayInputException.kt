/*
 * Carries the inputError message when ignoreAndLogInput logs an input it drops.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

internal class RazorpayInputException(message: String) : IllegalStateException(message)
