/*
 * Exposes a flow of state form items as a flow of their form values.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreatedMap7(private val flow: Flow<AddressFormItemUiState.StateItemUiState?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing is emitted until collected, and each collector gets its own upstream
        // subscription.
        flow.collect(OnViewCreatedMap7Collector(collector))
    }
}
