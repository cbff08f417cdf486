/*
 * Wraps a nullable country-item flow so that collectors receive a 0 or 1 name-required flag for
 * each item.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameRequiredFlow(private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(NameRequiredCollector(collector))
    }
}
