/*
 * Holds the two ways a RazorpayState answers input outside its normal flow: failing into
 * PaymentFailed, or staying put and logging.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.core.ErrorModel
import com.dravador.payment.v2.inputError
import timber.log.Timber

/**
 * Only Fallback and Launch errors carry a server message; any other kind leaves errorMessage null.
 */
internal fun RazorpayState.onError(error: RazorpayErrorModel): RazorpayState.PaymentFailed =
    RazorpayState.PaymentFailed(
        container = container,
        selectedPayment = selectedPayment,
        action = action,
        errorMessage = when (val value = error.value) {
            is ErrorModel.Fallback -> value.serverMessage
            is ErrorModel.Launch -> value.serverMessage
            else -> null
        },
        razorpayError = error.razorpayError,
    )

/**
 * Returns this same state, so the input changes nothing.
 */
internal fun RazorpayState.ignoreAndLogInput(input: RazorpayInput): RazorpayState =
    also {
        // Logged with a custom priority rather than a standard android.util.Log level
        Timber.log(101, RazorpayInputException(inputError(input, this)))
    }
