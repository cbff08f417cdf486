/*
 * Turns each country item into an Int flag for the downstream collector. A null item, country or
 * field set gives 0, as does any status other than REQUIRED.
 */
package com.dravador.address.form

import com.dravador.models.i18n.AddressFieldStatus
import kotlinx.coroutines.flow.FlowCollector

class CityRequiredCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        // 1 when the country requires a city, otherwise 0
        downstream.emit(
            if(value?.country?.shippingAddressFields?.city == AddressFieldStatus.REQUIRED)
                1
            else
                0
        )
    }
}
