/*
 * Translates each payment manager event into the matching Razorpay system input and emits it to
 * the wrapped collector, one for one and in order. Provider initialization, loading and Razorpay
 * checkout results are the only events this screen accepts. Any other event type, or a result from
 * another provider, throws IllegalStateException from emit, which ends the collection of the event
 * flow with that error.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.payment.v2.PaymentEvent
import com.dravador.payment.v2.provider.results.ProviderResult
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventMapCollector(private val collector: FlowCollector<RazorpayInput.SystemInput>) :
    FlowCollector<PaymentEvent> {

    override suspend fun emit(value: PaymentEvent) {
        // The when is an expression whose branches each yield one input or throw, and the result
        // is emitted at the end. A Razorpay checkout failure keeps the error, its reason and the
        // payload, so they reach the failure state.
        when (value) {
            is PaymentEvent.Delete -> error("We cannot delete here!!")
            is PaymentEvent.Init -> when (value) {
                is PaymentEvent.Init.Failed -> RazorpayInput.SystemInput.Failed(
                    error = RazorpayErrorModel(value = value.error, razorpayError = null, payload = null),
                )
                is PaymentEvent.Init.Loading -> RazorpayInput.SystemInput.Loading
                // Init success and the Razorpay submitting state are single objects, so they are
                // matched by equality rather than by type.
                PaymentEvent.Init.Success -> RazorpayInput.SystemInput.ProviderInitialized
            }
            is PaymentEvent.Result -> when (val result = value.value) {
                is ProviderResult.Affirm -> error("This page cannot handle Affirm!!")
                is ProviderResult.BrainTree -> error("This page cannot handle Braintree!!")
                is ProviderResult.Adyen -> error("This page cannot handle Adyen!!")
                is ProviderResult.Loading -> RazorpayInput.SystemInput.Loading
                is ProviderResult.Razorpay -> when (result) {
                    is ProviderResult.Razorpay.Checkout.Failed -> RazorpayInput.SystemInput.Failed(
                        error = RazorpayErrorModel(
                            value = result.error,
                            razorpayError = result.errorReason,
                            payload = result.payload,
                        ),
                    )
                    // A checkout Success hands its nonce on as NonceRetrieved, and the view model
                    // later builds the server payload from it.
                    ProviderResult.Razorpay.Checkout.Submitting -> RazorpayInput.SystemInput.Submitting
                    is ProviderResult.Razorpay.Checkout.Success -> RazorpayInput.SystemInput.NonceRetrieved(
                        nonce = result.nonce,
                    )
                }
                ProviderResult.UnsupportedProvider -> error("We should have this here!!")
            }
            is PaymentEvent.Save -> error("We cannot save here!!")
            is PaymentEvent.Update -> error("We cannot update here!!")
            is PaymentEvent.ThreeDs -> error("${value::class.java.name} - This should not occur here !!")
        }.let { collector.emit(value = it) }
    }
}
