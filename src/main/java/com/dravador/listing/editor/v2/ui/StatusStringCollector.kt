package com.dravador.listing.editor.v2.ui

import com.dravador.models.listing.inventory.InventoryStatus
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that emits an inventory status and its date as a String.
 * [collector] - FlowCollector receiving the status string.
 * [fragment] - Fragment performing the conversion.
 */
class StatusStringCollector(
    private val collector: FlowCollector<String>,
    private val fragment: ListingEditorFragment
) : FlowCollector<Pair<InventoryStatus, ZonedDateTime?>> {

    override suspend fun emit(value: Pair<InventoryStatus, ZonedDateTime?>) {
        // The date may be null and is passed on unchanged, so the fragment must format a status
        // that has no date.
        val (status, nudegeDate) = value
        collector.emit(
            fragment.convertStatusToString(status, nudegeDate)
        )
    }
}
