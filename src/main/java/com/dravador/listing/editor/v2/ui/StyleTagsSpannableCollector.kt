package com.dravador.listing.editor.v2.ui

import android.text.SpannableStringBuilder
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that emits the style tags as a SpannableStringBuilder.
 * [collector] - FlowCollector receiving the converted style tags.
 * [fragment] - Fragment performing the conversion.
 */
class StyleTagsSpannableCollector(
    private val collector: FlowCollector<SpannableStringBuilder?>,
    private val fragment: ListingEditorFragment
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        // One builder is emitted per upstream list, including empty lists; what an empty list
        // renders as is up to the fragment.
        collector.emit(fragment.convertStyleTagsToSpannable(value))
    }
}
