package com.dravador.listing.editor.v2.ui

import com.dravador.listing.editor.v2.ui.usecase.inventory.SizeUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that converts SizeUi Flow to SizeUi String Flow.
 *
 * [fragment] - Fragment needed to determine context.
 */
class SizeStringFlow(
    private val flow: Flow<SizeUi>,
    private val fragment: ListingEditorFragment
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call wraps its own downstream collector, so the upstream flow is collected
        // once per collector.
        flow.collect(SizeStringCollector(collector, fragment))
    }
}
