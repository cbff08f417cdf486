/*
 * Forwards each country's name label, lowercased, to the wrapped collector.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.FlowCollector

class LowerCaseNameFlowCollector(
private val collector: FlowCollector<String>,
) : FlowCollector<Country> {

    override suspend fun emit(value: Country) {
        // A missing label falls back to "name", so a string is always emitted.
        collector.emit((value.addressLabels.name ?: "name").lowercase())
    }
}
