/*
 * Each collect call collects the CatalogUi upstream through a new ListingEditorCatalogCollector,
 * so the caller receives field-and-text pairs instead of raw CatalogUi values.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.design.view.text.edit.FormEditText
import com.dravador.listing.editor.v2.ui.usecase.catalog.CatalogUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorCatalogFlow(private val upstream: Flow<CatalogUi>, private val fragment: ListingEditorFragment) : Flow<Pair<FormEditText, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<FormEditText, String>>) =
        upstream.collect(ListingEditorCatalogCollector(collector, fragment))
}
