/*
 * Adapts the payment manager's event flow into Razorpay screen inputs by wrapping each downstream
 * collector in a PaymentEventMapCollector.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.payment.v2.PaymentEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventMapFlow(private val flow: Flow<PaymentEvent>) : Flow<RazorpayInput.SystemInput> {

    override suspend fun collect(collector: FlowCollector<RazorpayInput.SystemInput>) =
        flow.collect(PaymentEventMapCollector(collector))
}
