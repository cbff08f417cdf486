/*
 * Emits a phone field label for each country item, using the country's own label when one is
 * present.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class PhoneLabelCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        val type =
            value?.run {
                country.addressLabels?.phone ?: "phone number"
            } ?: "phone number"
        collector.emit(type)
    }
}
