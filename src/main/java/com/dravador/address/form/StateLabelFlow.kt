/*
 * Flow of state labels built on a country flow. Each collect call collects upstream anew through a
 * fresh StateLabelCollector.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateLabelFlow(
    private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StateLabelCollector(collector))
    }
}
