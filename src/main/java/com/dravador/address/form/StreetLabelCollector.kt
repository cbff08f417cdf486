/*
 * Turns each country item state into its first street label, or "street" when the state, country
 * or label is null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class StreetLabelCollector(private val downstream: FlowCollector<String>):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value of any other type throws ClassCastException.
        val state = value as AddressFormItemUiState.CountryItemUiState?
        downstream.emit(state?.country?.addressLabels?.street1 ?: "street")
    }
}
