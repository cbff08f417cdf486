/*
 * Lists the events the Razorpay checkout sends to its UI: LaunchSuccess carrying the checkout
 * container, SubmitError carrying the Razorpay error and whether the user cancelled, and
 * SetupWebView, which carries nothing.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation

sealed interface RazorpayUiEvent : UiEvent {
    data class LaunchSuccess(
        val container: CheckoutContainer<out CheckoutData, out CheckoutPresentation>,
    ) : RazorpayUiEvent

    /**
     * @param dueToCancel `true` if error is because user has cancelled the payment, `false` if payment or submit failed.
     */
    data class SubmitError(
        val result: RazorpayError,
        val dueToCancel: Boolean,
    ) : RazorpayUiEvent

    object SetupWebView : RazorpayUiEvent
}
