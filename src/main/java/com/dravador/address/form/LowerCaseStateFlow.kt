/*
 * Turns a flow of countries into a flow of their lowercased state labels, one string per upstream
 * country.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LowerCaseStateFlow(
    private val upstream: Flow<Country>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LowerCaseStateFlowCollector(collector))
    }
}
