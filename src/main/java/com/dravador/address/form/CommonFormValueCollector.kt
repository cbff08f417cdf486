/*
 * Maps each emitted common item state to its form value and forwards null downstream when the item
 * itself is null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

internal class CommonFormValueCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<AddressFormItemUiState.CommonItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CommonItemUiState?) {
        collector.emit(value?.formValue)
    }

}
