/*
 * Turns each country item state into 1 when the country's shipping street1 field is REQUIRED. It
 * emits 0 otherwise, including when the state or country is null.
 */
package com.dravador.address.form

import com.dravador.models.i18n.AddressFieldStatus
import kotlinx.coroutines.flow.FlowCollector

class StreetRequiredCollector(private val downstream: FlowCollector<Int>):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value of any other type throws ClassCastException.
        val state = value as AddressFormItemUiState.CountryItemUiState?
        downstream.emit(
            if (state?.country?.shippingAddressFields?.street1 == AddressFieldStatus.REQUIRED) {
                1
            } else {
                0
            }
        )
    }
}
