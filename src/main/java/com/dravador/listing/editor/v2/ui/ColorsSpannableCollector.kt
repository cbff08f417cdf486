package com.dravador.listing.editor.v2.ui

import android.text.SpannableStringBuilder
import com.dravador.models.listing.color.ListingColor
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that emits the colors as a SpannableStringBuilder.
 * [collector] - FlowCollector receiving the converted colors.
 * [fragment] - Fragment performing the conversion.
 */
class ColorsSpannableCollector(
    private val collector: FlowCollector<SpannableStringBuilder?>,
    private val fragment: ListingEditorFragment
) : FlowCollector<List<ListingColor>> {

    override suspend fun emit(value: List<ListingColor>) {
        // Every upstream list, empty ones included, is converted and emitted; nothing is filtered
        // or deduplicated here.
        collector.emit(
            fragment.convertColorsToSpannable(value)
        )
    }
}
