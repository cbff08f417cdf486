/*
 * Adapts a Money flow into a flow of display strings by wrapping each collector in a
 * CustomOfferTextCollector that shares the given view model.
 */
package com.dravador.offer.buyer

import com.dravador.models.domains.Money
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomOfferTextFlow constructor(
    private val source: Flow<Money?>,
    private val viewModel: MakeOfferBuyerViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Formatting runs in the collecting coroutine as values arrive.
        source.collect(CustomOfferTextCollector(collector, viewModel))
    }
}
