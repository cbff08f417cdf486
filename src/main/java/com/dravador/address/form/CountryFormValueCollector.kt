/*
 * Maps each emitted country item state to its form value and forwards null downstream when the
 * item itself is null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

internal class CountryFormValueCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        collector.emit(value?.formValue)
    }
}
