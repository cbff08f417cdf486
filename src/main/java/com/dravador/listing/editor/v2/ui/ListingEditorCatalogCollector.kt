/*
 * Maps each CatalogUi into a pair of the catalog text field and the text it should show, then
 * forwards that pair to the wrapped collector.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.core.string.getString
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.listing.editor.v2.ui.usecase.catalog.CatalogUi
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorCatalogCollector(
    private val collector: FlowCollector<Pair<FormEditText, String>>,
    private val fragment: ListingEditorFragment
) :
    FlowCollector<CatalogUi> {

    override suspend fun emit(value: CatalogUi) {
        // A null catalog becomes an empty string, so the field is cleared rather than skipped;
        // requireContext needs the fragment attached when a value arrives.
        val t = value.catalog?.let { fragment.requireContext().getString(it) } ?: ""
        // The fragment chooses the field, given disableEdit.
        collector.emit(fragment.getCatalogView(value.disableEdit) to t)
    }
}
