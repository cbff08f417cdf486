/*
 * Emits a postal code label for each country item, preferring the country's own zip label and
 * defaulting to "zip".
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class ZipLabelCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        val type =
            value?.run {
                country.addressLabels?.zip ?: "zip"
            } ?: "zip"
        collector.emit(type)
    }
}
