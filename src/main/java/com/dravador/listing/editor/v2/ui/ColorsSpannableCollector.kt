package com.dravador.listing.editor.v2.ui

import android.text.SpannableStringBuilder
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that emits the colors as a SpannableStringBuilder.
 * [collector] - FlowCollector receiving the converted colors.
 * [fragment] - Fragment performing the conversion.
 */
class ColorsSpannableCollector(
    private val collector: FlowCollector<SpannableStringBuilder>,
    private val fragment: ListingEditorFragment
) : FlowCollector<List<ColorUi>> {

    override suspend fun emit(value: List<ColorUi>) {
        // Every upstream list, empty ones included, is converted and emitted; nothing is filtered
        // or deduplicated here.
        collector.emit(
            fragment.convertColorsToSpannable(value)
        )
    }
}
