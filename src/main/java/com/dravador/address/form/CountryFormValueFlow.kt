/*
 * Turns a flow of country item states into a flow of form values, wrapping each downstream
 * collector in CountryFormValueCollector.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountryFormValueFlow(private val flow: Flow<AddressFormItemUiState.CountryItemUiState?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(CountryFormValueCollector(collector))
    }

}
