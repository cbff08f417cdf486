/*
 * Adapts a nullable country-item flow into a flow of phone labels that is never null, falling back
 * to "phone number".
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneLabelFlow(private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PhoneLabelCollector(collector))
    }
}
