/*
 * Relays each zip item's form value to the wrapped collector, so a null item becomes a null
 * emission.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreatedMap8Collector(private val collector: FlowCollector<String?>) : FlowCollector<AddressFormItemUiState.ZipItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.ZipItemUiState?) {
        return collector.emit(value?.formValue)
    }
}
