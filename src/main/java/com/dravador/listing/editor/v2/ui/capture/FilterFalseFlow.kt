/*
 * Re-emits only the false values of the source flow and drops every true, in the collector's
 * coroutine.
 */
package com.dravador.listing.editor.v2.ui.capture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFalseFlow(
    private val source: Flow<Boolean>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            if (!it) collector.emit(it)
        }
    }
}
