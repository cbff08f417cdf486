/*
 * Turns a flow of optional states into a flow of their display names, passing null through when no
 * state is set.
 */
package com.dravador.address.form

import com.dravador.models.i18n.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateDisplayNameFlow(
    private val upstream: Flow<State?>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StateDisplayNameFlowCollector(collector))
    }
}
