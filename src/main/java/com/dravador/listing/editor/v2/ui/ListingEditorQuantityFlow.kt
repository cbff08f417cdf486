/*
 * Each collect call collects the QuantityUi upstream through a new ListingEditorQuantityCollector,
 * so the caller receives field-and-text pairs instead of raw QuantityUi values.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.design.view.text.edit.FormEditText
import com.dravador.listing.editor.v2.ui.usecase.inventory.QuantityUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorQuantityFlow(private val upstream: Flow<QuantityUi>, private val fragment: ListingEditorFragment) :
    Flow<Pair<FormEditText, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<FormEditText, String>>) =
        upstream.collect(ListingEditorQuantityCollector(collector, fragment))
}
