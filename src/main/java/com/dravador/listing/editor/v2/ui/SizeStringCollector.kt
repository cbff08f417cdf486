package com.dravador.listing.editor.v2.ui

import com.dravador.core.string.getString
import com.dravador.listing.editor.v2.ui.usecase.inventory.SizeUi
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that emits the SizeUi size as a String, or null when there is no size.
 *
 * [collector] - FlowCollector receiving the resolved size string.
 * [fragment] - Fragment needed to determine context.
 */
class SizeStringCollector(
    private val collector: FlowCollector<String?>,
    private val fragment: ListingEditorFragment
) : FlowCollector<SizeUi> {

    override suspend fun emit(value: SizeUi) {

        collector.emit(
            with(value) {
                // The context is read on every emission, so requireContext throws if the fragment
                // is detached; a null size emits null.
                size?.let { fragment.requireContext().getString(it) }
            }
        )
    }

}
