/*
 * Turns a flow of common item states into form values through ThirdCommonFormValueCollector,
 * collecting upstream again per collect call.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThirdCommonFormValueFlow(private val flow: Flow<AddressFormItemUiState.CommonItemUiState?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ThirdCommonFormValueCollector(collector))
    }

}
