/*
 * Does the same as CommonFormValueCollector: forwards each common item's form value, or null when
 * the item is null.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.FlowCollector

internal class SecondCommonFormValueCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<AddressFormItemUiState.CommonItemUiState?> {
    override suspend fun emit(value: AddressFormItemUiState.CommonItemUiState?) {
        collector.emit(value?.formValue)
    }

}
