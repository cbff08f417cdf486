package com.dravador.listing.editor.v2.ui

import android.text.SpannableStringBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that converts List<String> Flow to StyleTags SpannableStringBuilder Flow.
 * [fragment] - Fragment performing the conversion.
 */
class StyleTagsSpannableFlow(
    private val flow: Flow<List<String>>,
    private val fragment: ListingEditorFragment
) : Flow<SpannableStringBuilder?> {

    override suspend fun collect(collector: FlowCollector<SpannableStringBuilder?>) {
        // No buffering or context switch is added, so conversion runs inline and a slow conversion
        // holds back the upstream emitter.
        flow.collect(StyleTagsSpannableCollector(collector, fragment))
    }
}
