package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class AddressFormUiDataSpecialInlinedMap11Collector(
    private val downstream: FlowCollector<String>
) : FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    /**
     * A null state, country or label set yields the default, so downstream never receives null.
     */
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        // Falls back to a default label when the country has none
        downstream.emit(value?.country?.addressLabels?.street2 ?: "street 2")
    }
}
