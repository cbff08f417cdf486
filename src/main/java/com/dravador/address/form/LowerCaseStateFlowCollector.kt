/*
 * Forwards each country's state label, lowercased, to the wrapped collector.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.FlowCollector

class LowerCaseStateFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Country> {

    override suspend fun emit(value: Country) {
        // Without a label it emits "state", so subscribers always get a non-null string.
        collector.emit((value.addressLabels.state ?: "state").lowercase())
    }
}
