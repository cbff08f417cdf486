package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a common form item state to its form value
class AddressFormUiDataSpecialInlinedMap10(
    private val upstream: Flow<AddressFormItemUiState.CommonItemUiState?>
) : Flow<String?> {
    /**
     * Each collect call re-collects upstream, so the mapping runs once per subscriber.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AddressFormUiDataSpecialInlinedMap10Collector(collector))
    }
}
