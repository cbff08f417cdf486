/*
 * Turns each phone-number item into its form value and passes null through when the item is null,
 * for FormValueFlow.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

class FormValueCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<AddressFormItemUiState.PhoneNumberItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.PhoneNumberItemUiState?) {
        // A null item emits null rather than a fallback string.
        val formValue = value?.run { formValue }
        collector.emit(formValue)
    }
}
