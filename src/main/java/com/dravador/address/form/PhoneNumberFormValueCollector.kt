/*
 * Maps each emitted phone number item state to its form value and forwards null when the item is
 * null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberFormValueCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<AddressFormItemUiState.PhoneNumberItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.PhoneNumberItemUiState?) {
        collector.emit(value?.formValue)
    }

}
