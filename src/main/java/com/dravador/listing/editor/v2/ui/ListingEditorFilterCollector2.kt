/*
 * Forwards a field-and-text pair only when the text differs from the field's current text,
 * filtering the same way as ListingEditorFilterCollector1.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.design.view.text.edit.FormEditText
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorFilterCollector2(private val collector: FlowCollector<Pair<FormEditText, String>>): FlowCollector<Pair<FormEditText, String>> {
    override suspend fun emit(value: Pair<FormEditText, String>) {
        val (v, s) = value
        // A pair such as (field showing "5", "5") is dropped; (field showing "5", "6") is
        // forwarded.
        if (v.text != s) collector.emit(value)
    }
}
