/*
 * Forwards each state item's code downstream. A null item or null state is passed on as null
 * rather than skipped.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class StateCodeCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<AddressFormItemUiState.StateItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.StateItemUiState?) {
        downstream.emit(value?.state?.code)
    }
}
