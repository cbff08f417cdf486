package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a common form item state to its form value
class AddressFormUiDataSpecialInlinedMap1(
    private val upstream: Flow<AddressFormItemUiState.CommonItemUiState?>
) : Flow<String?> {
    /**
     * Each collect call subscribes upstream afresh and maps every item through a new collector.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AddressFormUiDataSpecialInlinedMap1Collector(collector))
    }
}
