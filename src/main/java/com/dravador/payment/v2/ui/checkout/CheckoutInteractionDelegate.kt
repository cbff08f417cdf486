/*
 * What a checkout screen (full-screen or inline) talks to: it reports the user's inputs, the
 * results of the pages it opened, back presses and the Affirm promo text, collects the payment
 * events, and reads the analytics properties of the checkout.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.utils.event_tracking.EventProperties
import kotlinx.coroutines.flow.Flow

interface CheckoutInteractionDelegate {
    val eventProperties: EventProperties<String, Any>

    /** The payment providers' events as checkout inputs; collecting it feeds them to the flow. */
    val paymentEvent: Flow<CheckoutInput.SystemInput>

    fun userInput(input: CheckoutInput.UserInput)

    fun systemInput(input: CheckoutInput.SystemInput)

    fun onBackPress()

    fun setAffirmPromo(promo: CharSequence)
}
