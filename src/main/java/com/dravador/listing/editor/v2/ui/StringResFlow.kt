package com.dravador.listing.editor.v2.ui

import com.dravador.core.string.StringResOnly
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that converts StringResOnly Flow to String Flow.
 * [fragment] - Fragment needed to determine context.
 */
class StringResFlow(
    private val flow: Flow<StringResOnly?>, private val fragment: ListingEditorFragment
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Null upstream values reach the collector as null emissions rather than being dropped.
        flow.collect(StringResCollector(collector, fragment))
    }
}
