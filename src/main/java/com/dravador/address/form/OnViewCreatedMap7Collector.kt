/*
 * Passes each state item's form value downstream, so a null item yields a null emission.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreatedMap7Collector(private val collector: FlowCollector<String?>) : FlowCollector<AddressFormItemUiState.StateItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.StateItemUiState?) {
        return collector.emit(value?.formValue)
    }
}
