package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a common form item state to its form value
class AddressFormUiDataSpecialInlinedMap13(
    private val upstream: Flow<AddressFormItemUiState.CommonItemUiState?>
) : Flow<String?> {
    /**
     * Each collect call subscribes upstream anew and emits one value per item state.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AddressFormUiDataSpecialInlinedMap13Collector(collector))
    }
}
