/*
 * Turns a flow of common item states into a flow of form values, collecting upstream again on
 * every collect call.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CommonFormValueFlow(private val flow: Flow<AddressFormItemUiState.CommonItemUiState?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(CommonFormValueCollector(collector))
    }

}
