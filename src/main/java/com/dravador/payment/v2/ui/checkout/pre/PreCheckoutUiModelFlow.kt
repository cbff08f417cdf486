/*
 * Adapts the nullable pre-checkout state flow into a flow of UI models, collecting it through
 * PreCheckoutUiModelCollector, one model per state.
 */
package com.dravador.payment.v2.ui.checkout.pre

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreCheckoutUiModelFlow(
    private val upstream: Flow<PreCheckoutState?>,
    private val viewModel: PreCheckoutViewModel
) : Flow<PreCheckoutUiModel> {
    override suspend fun collect(collector: FlowCollector<PreCheckoutUiModel>) {
        upstream.collect(PreCheckoutUiModelCollector(collector, viewModel))
    }
}
