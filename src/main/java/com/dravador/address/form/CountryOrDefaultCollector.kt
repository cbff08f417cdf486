/*
 * Forwards each upstream country item's country to the wrapped collector, one emission per item,
 * in upstream order.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country
import kotlinx.coroutines.flow.FlowCollector

class CountryOrDefaultCollector(private val collector: FlowCollector<Country>, private val uiData: AddressFormUiData) :
    FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        // A null item falls back to uiData.defaultCountry, so downstream never receives null.
        val country = if (value == null) uiData.defaultCountry else value.country
        collector.emit(country)
    }
}
