/*
 * Converts each upstream quick-offers value into a hint string resource and emits it to the
 * wrapped downstream collector.
 */
package com.dravador.offer.buyer

import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import kotlinx.coroutines.flow.FlowCollector

class CustomOfferHintCollector constructor(private val downstream: FlowCollector<StringResOnly>) :
    FlowCollector<QuickOffers?> {
    override suspend fun emit(value: QuickOffers?) {
        // Any non-null value picks create_your_own_offer; only null falls back to your_offer.
        downstream.emit(value?.let { StringResOnly(R.string.create_your_own_offer) }
            ?: StringResOnly(R.string.your_offer))
    }

}
