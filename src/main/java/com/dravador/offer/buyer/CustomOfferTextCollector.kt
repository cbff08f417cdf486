/*
 * Formats each upstream Money value as a whole-number string using the view model's home domain,
 * and passes null through unchanged.
 */
package com.dravador.offer.buyer

import com.dravador.models.domains.Money
import com.dravador.utils.asWholeNumber
import kotlinx.coroutines.flow.FlowCollector

class CustomOfferTextCollector constructor(
    private val downstream: FlowCollector<String?>,
    private val viewModel: MakeOfferBuyerViewModel
) :
    FlowCollector<Money?> {
    override suspend fun emit(value: Money?) {
        // homeDomain is read again on each emission, so a later change on the view model affects
        // later values.
        downstream.emit(value?.let { it.asWholeNumber(viewModel.homeDomain, false, false) })
    }
}
