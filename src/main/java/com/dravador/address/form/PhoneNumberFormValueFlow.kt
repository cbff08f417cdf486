/*
 * Turns a flow of phone number item states into a flow of form values through
 * PhoneNumberFormValueCollector on each collect call.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneNumberFormValueFlow(private val flow: Flow<AddressFormItemUiState.PhoneNumberItemUiState?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(PhoneNumberFormValueCollector(collector))
    }

}
