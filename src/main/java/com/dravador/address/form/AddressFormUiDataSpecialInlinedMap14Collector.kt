package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class AddressFormUiDataSpecialInlinedMap14Collector(
    private val downstream: FlowCollector<String>
) : FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    /**
     * A null state, country or label set yields the default, so the label is never null.
     */
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        // Falls back to a default label when the country has none
        downstream.emit(value?.country?.addressLabels?.city ?: "city")
    }
}
