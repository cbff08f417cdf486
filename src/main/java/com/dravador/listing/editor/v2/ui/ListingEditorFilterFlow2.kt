/*
 * Filters an upstream of field-and-text pairs so that collecting it yields only pairs whose text
 * would change the field.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.design.view.text.edit.FormEditText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorFilterFlow2(private val upstream: Flow<Pair<FormEditText, String>>) :
    Flow<Pair<FormEditText, String>> {

    /**
     * Each collect wraps the caller's collector in a new ListingEditorFilterCollector2, so the
     * check runs per emitted value.
     */
    override suspend fun collect(collector: FlowCollector<Pair<FormEditText, String>>) =
        upstream.collect(
            ListingEditorFilterCollector2(
                collector
            )
        )
}
