/*
 * Exposes a flow of zip form items as a flow of their form values.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreatedMap8(private val flow: Flow<AddressFormItemUiState.ZipItemUiState?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Mapping is lazy, so the upstream flow runs only while this flow is being collected.
        flow.collect(OnViewCreatedMap8Collector(collector))
    }
}
