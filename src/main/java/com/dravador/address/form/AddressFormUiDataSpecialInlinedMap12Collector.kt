/*
 * Collector behind AddressFormUiDataSpecialInlinedMap12 that turns each upstream country state
 * into an integer flag sent downstream.
 */
package com.dravador.address.form

import com.dravador.models.i18n.AddressFieldStatus
import kotlinx.coroutines.flow.FlowCollector

class AddressFormUiDataSpecialInlinedMap12Collector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        val status = value?.country?.shippingAddressFields?.street2
        // A null state, country, field set or status, or any status other than required, emits 0,
        // so downstream never receives null.
        downstream.emit(if (status == AddressFieldStatus.REQUIRED) 1 else 0)
    }
}
