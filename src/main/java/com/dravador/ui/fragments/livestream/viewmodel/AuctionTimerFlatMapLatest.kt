/*
 * Body for flatMapLatest; it ignores the upstream value and reads the model's auction use case
 * again each time it runs.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * flatMapLatest body for the view model's auction timer. Emits the auction use case's timer when
 * an auction use case is present, otherwise an empty flow.
 */
class AuctionTimerFlatMapLatest(
    private val model: LiveShowViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A null use case gives an inner flow that completes at once, so nothing is emitted until
        // the next upstream value arrives.
        val source = model.auctionUseCase?.timer ?: emptyFlow<Any?>()
        collector.emitAll(source)
    }
}
