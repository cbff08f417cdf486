/*
 * Logs a checkout input that arrived in a state that does not handle it (see ignoreAndLogInput),
 * naming both, so a stray input can be traced without changing the flow.
 */
package com.dravador.payment.v2.ui.checkout

import timber.log.Timber

object CheckoutFlowLog {

    fun log(input: Class<out CheckoutInput>, state: Class<out CheckoutState>) {
        Timber.log(101, IllegalStateException("Input ${input.simpleName} is not handled in state ${state.simpleName}"))
    }
}
