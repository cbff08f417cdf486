/*
 * Forwards each common form item's form value downstream, and emits null when the item itself is
 * null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreatedMap6Collector(private val collector: FlowCollector<String?>) : FlowCollector<AddressFormItemUiState.CommonItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CommonItemUiState?) {
        return collector.emit(value?.formValue)
    }
}
