package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// For address line 2: maps the country state to 1 when street 2 is required, else 0
class AddressFormUiDataSpecialInlinedMap12(
    private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>
) : Flow<Int> {
    /**
     * Each collect call re-collects upstream and emits one 0 or 1 per country state.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(AddressFormUiDataSpecialInlinedMap12Collector(collector))
    }
}
