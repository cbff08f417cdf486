/*
 * Works like CountryOrDefaultFlow, but routes items through CountryOrDefaultCollectorB, which maps
 * null items to the default country.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryOrDefaultFlowB(
    private val upstream: Flow<AddressFormItemUiState.CountryItemUiState?>,
    private val uiData: AddressFormUiData,
) : Flow<Country> {
    override suspend fun collect(collector: FlowCollector<Country>) {
        // Upstream completion or failure passes straight through to the caller.
        upstream.collect(CountryOrDefaultCollectorB(collector, uiData))
    }
}
