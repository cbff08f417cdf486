/*
 * Turns a flow of countries into a flow of their lowercased name labels, one string per upstream
 * country.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LowerCaseNameFlow(
private val upstream: Flow<Country>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect wraps the downstream collector anew, so nothing is shared between
        // collections.
        upstream.collect(LowerCaseNameFlowCollector(collector))
    }
}
