/*
 * Turns a flow of countries into a flow of 1 or 0 values telling whether each country requires a
 * state.
 */
package com.dravador.address.form

import com.dravador.models.i18n.Country

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateRequiredFlow(
    private val upstream: Flow<Country>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(StateRequiredFlowCollector(collector))
    }
}
