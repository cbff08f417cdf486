package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class FormValueCollector(private val downstream: FlowCollector<String?>):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null passes through as null; any other non-CommonItemUiState value throws
        // ClassCastException.
        val state = value as AddressFormItemUiState.CommonItemUiState<*>?
        downstream.emit(state?.formValue)
    }
}
