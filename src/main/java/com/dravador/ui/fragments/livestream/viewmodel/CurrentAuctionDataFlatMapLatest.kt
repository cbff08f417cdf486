/*
 * Body for flatMapLatest; it ignores the upstream value and looks up the model's current auction
 * data each time it runs.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * flatMapLatest body for the view model's current auction data. Emits the auction data flow when
 * current auction data is present, otherwise an empty flow.
 */
class CurrentAuctionDataFlatMapLatest(
    private val model: LiveShowViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Read when the body runs, so a later change to currentAuctionData takes effect only on
        // the next upstream emission.
        val source = model.currentAuctionDataStore?.auctionData ?: emptyFlow<Any?>()
        collector.emitAll(source)
    }
}
