package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the label flows, this emits null whenever upstream emits null.
 *
 * Adapts each upstream item to its form value; null items emit null.
 */
class FormValueFlow(private val upstream: Flow<AddressFormItemUiState.PhoneNumberItemUiState?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(FormValueCollector(collector))
    }
}
