/*
 * Forwards each upstream common item state downstream as its form value, for
 * AddressFormUiDataSpecialInlinedMap1.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class AddressFormUiDataSpecialInlinedMap1Collector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<AddressFormItemUiState.CommonItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CommonItemUiState?) {
        // A null state emits null downstream instead of being skipped.
        downstream.emit(value?.formValue)
    }
}
