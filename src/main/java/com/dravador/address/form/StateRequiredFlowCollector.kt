/*
 * Forwards, for each country, whether its shipping address needs a state field to the wrapped
 * collector.
 */
package com.dravador.address.form

import com.dravador.models.i18n.AddressFieldStatus
import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.FlowCollector

class StateRequiredFlowCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Country> {

    // Emits 1 when the state field is required, otherwise 0.
    override suspend fun emit(value: Country) {
        // The comparison is exact, so every status other than REQUIRED yields 0.
        collector.emit(if (value.shippingAddressFields.state == AddressFieldStatus.REQUIRED) 1 else 0)
    }
}
