/*
 * Forwards each country's zip label, lowercased, to the wrapped collector.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.FlowCollector

class LowerCaseZipFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Country> {

    override suspend fun emit(value: Country) {
        // A missing label falls back to "zip".
        collector.emit((value.addressLabels.zip ?: "zip").lowercase())
    }
}
