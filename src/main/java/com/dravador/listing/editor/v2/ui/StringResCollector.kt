package com.dravador.listing.editor.v2.ui

import com.dravador.core.string.StringResOnly
import com.dravador.core.string.getString
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that emits the resolved String, or null when there is no value.
 * [collector] - FlowCollector receiving the resolved string.
 * [fragment] - Fragment needed to determine context.
 */
class StringResCollector(
    private val collector: FlowCollector<String?>,
    private val fragment: ListingEditorFragment
) : FlowCollector<StringResOnly?> {

    override suspend fun emit(value: StringResOnly?) {
        collector.emit(
            with(value) {
                // The ?. turns a null value into a null emission; requireContext throws when the
                // fragment is not attached at emission time.
                this?.let { fragment.requireContext().getString(it) }
            }
        )
    }
}
