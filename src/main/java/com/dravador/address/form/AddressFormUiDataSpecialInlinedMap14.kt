package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// For city: maps the country state to the city label
class AddressFormUiDataSpecialInlinedMap14(
    private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>
) : Flow<String> {
    /**
     * Each collect call re-collects upstream and emits exactly one label per country state.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AddressFormUiDataSpecialInlinedMap14Collector(collector))
    }
}
