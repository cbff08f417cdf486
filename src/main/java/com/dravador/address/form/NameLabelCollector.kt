/*
 * Emits each country's name label downstream, or the literal "name" whenever the item, country or
 * labels are null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class NameLabelCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        downstream.emit(value?.country?.addressLabels?.name ?: "name")
    }
}
