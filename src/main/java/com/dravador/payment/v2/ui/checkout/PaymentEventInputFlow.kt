/*
 * Adapts a flow of payment events into checkout system inputs by collecting the source through a
 * PaymentEventCollector that translates each event.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.payment.v2.PaymentEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventInputFlow(
    private val flow: Flow<PaymentEvent>
) : Flow<CheckoutInput.SystemInput> {

    override suspend fun collect(
        collector: FlowCollector<CheckoutInput.SystemInput>
    ) {
        flow.collect(
            PaymentEventCollector(collector)
        )
    }
}
