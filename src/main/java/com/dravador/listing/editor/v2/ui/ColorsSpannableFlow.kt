package com.dravador.listing.editor.v2.ui

import android.text.SpannableStringBuilder
import com.dravador.models.listing.color.ListingColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that converts List<ListingColor> Flow to SpannableStringBuilder Flow.
 * [fragment] - Fragment performing the conversion.
 */
class ColorsSpannableFlow(
    private val flow: Flow<List<ListingColor>>,
    private val fragment: ListingEditorFragment
) : Flow<SpannableStringBuilder?> {

    override suspend fun collect(collector: FlowCollector<SpannableStringBuilder?>) {
        // Each collect call gets its own collector, so conversion runs in the collecting coroutine
        // for every emitted list.
        flow.collect(ColorsSpannableCollector(collector, fragment))
    }
}
