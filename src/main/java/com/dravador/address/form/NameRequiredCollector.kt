/*
 * Reduces each country item to an Int flag saying whether that country's shipping address requires
 * a name, for NameRequiredFlow to expose.
 */
package com.dravador.address.form

import com.dravador.models.i18n.AddressFieldStatus
import kotlinx.coroutines.flow.FlowCollector

class NameRequiredCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<AddressFormItemUiState.CountryItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CountryItemUiState?) {
        val type =
            value?.run {
                country.shippingAddressFields?.name
            }
        // 1 when the country requires a name field, otherwise 0
        collector.emit(if (type == AddressFieldStatus.REQUIRED) 1 else 0)
    }
}
