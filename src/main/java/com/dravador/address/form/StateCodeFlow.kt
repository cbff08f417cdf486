/*
 * Flow of state codes. Each collect call collects upstream anew through a fresh
 * StateCodeCollector, so nulls pass through.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateCodeFlow(
    private val upstream: Flow<AddressFormItemUiState.StateItemUiState?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StateCodeCollector(collector))
    }
}
