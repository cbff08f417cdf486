/*
 * Flow of city-required flags. Each collect call collects upstream anew through a fresh
 * CityRequiredCollector.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityRequiredFlow(
    private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CityRequiredCollector(collector))
    }
}
