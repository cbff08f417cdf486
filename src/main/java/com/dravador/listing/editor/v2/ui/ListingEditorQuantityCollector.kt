/*
 * Maps each QuantityUi into a pair of the quantity text field and the text it should show, then
 * forwards that pair to the wrapped collector.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.core.string.getString
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.listing.editor.v2.ui.usecase.inventory.QuantityUi
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorQuantityCollector(
    private val collector: FlowCollector<Pair<FormEditText, String>>,
    private val fragment: ListingEditorFragment
) :
    FlowCollector<QuantityUi> {

    override suspend fun emit(value: QuantityUi) {
        // A null quantity becomes an empty string, so the field is cleared rather than skipped;
        // requireContext needs the fragment attached when a value arrives.
        val t = value.quantity?.let { fragment.requireContext().getString(it) } ?: ""
        // The fragment chooses the field, given disableEdit.
        collector.emit(fragment.getQuantityView(value.disableEdit) to t)
    }
}
