package com.dravador.listing.editor.v2.ui

import com.dravador.models.listing.inventory.InventoryStatus
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that returns an inventory status and its date as a Flow<String>.
 * [fragment] - Fragment performing the conversion.
 */
class StatusStringFlow(
    private val flow: Flow<Pair<InventoryStatus, ZonedDateTime?>>,
    private val fragment: ListingEditorFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // The output type is a non-null String, so every status and date pair yields exactly one
        // string, even without a date.
        flow.collect(StatusStringCollector(collector, fragment))
    }
}
