/*
 * Exposes a quick-offers flow as a flow of hint strings by routing each value through a
 * CustomOfferHintCollector.
 */
package com.dravador.offer.buyer

import com.dravador.core.string.StringResOnly
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomOfferHintFlow constructor(private val source: Flow<QuickOffers?>) :
    Flow<StringResOnly> {
    override suspend fun collect(collector: FlowCollector<StringResOnly>) {
        // Each collect call starts a fresh collection of the source flow.
        source.collect(CustomOfferHintCollector(collector))
    }
}
