package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// For address line 2: maps the country state to the street 2 label
class AddressFormUiDataSpecialInlinedMap11(
    private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>
) : Flow<String> {
    /**
     * Each collect call re-collects upstream and emits exactly one label per country state.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AddressFormUiDataSpecialInlinedMap11Collector(collector))
    }
}
