/*
 * Forwards each zip item's current form value downstream. A null item emits null rather than being
 * dropped.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class ZipFormValueCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<AddressFormItemUiState.ZipItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.ZipItemUiState?) {
        downstream.emit(value?.formValue)
    }
}
