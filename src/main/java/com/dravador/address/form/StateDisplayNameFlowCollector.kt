/*
 * Forwards each state's display name to the wrapped collector; a null state emits null rather than
 * being skipped.
 */
package com.dravador.address.form

import com.dravador.models.i18n.State

import kotlinx.coroutines.flow.FlowCollector

class StateDisplayNameFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<State?> {


    override suspend fun emit(value: State?) {
        collector.emit(value?.displayName)
    }
}
