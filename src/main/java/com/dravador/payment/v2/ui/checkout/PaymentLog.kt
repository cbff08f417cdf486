/*
 * Marks a checkout state whose entry the payment flow records (a failed submission), and names the
 * error type such a state carries.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.core.ErrorModel

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class PaymentLog

/** Why a submission failed: the error the server or the payment provider answered. */
typealias CheckoutFailureError = ErrorModel
