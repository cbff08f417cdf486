/*
 * Adapts a nullable country-item flow into a flow of non-null zip labels through
 * ZipLabelCollector.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZipLabelFlow(private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ZipLabelCollector(collector))
    }
}
