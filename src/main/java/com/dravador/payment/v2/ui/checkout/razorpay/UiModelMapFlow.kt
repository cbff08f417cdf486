/*
 * Maps the Razorpay state flow into UI models by wrapping each downstream collector in a
 * UiModelMapCollector.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UiModelMapFlow(private val flow: Flow<RazorpayState>) : Flow<RazorpayUiModel> {

    override suspend fun collect(collector: FlowCollector<RazorpayUiModel>) =
        flow.collect(UiModelMapCollector(collector))
}
