/*
 * Forwards a field-and-text pair only when the text differs from the field's current text.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.design.view.text.edit.FormEditText
import kotlinx.coroutines.flow.FlowCollector

class ListingEditorFilterCollector1(private val collector: FlowCollector<Pair<FormEditText, String>>): FlowCollector<Pair<FormEditText, String>> {

    override suspend fun emit(value: Pair<FormEditText, String>) {
        val (v, s) = value
        // Equal text is dropped, so a field is never re-set to the value it already shows; other
        // pairs pass on unchanged.
        if(v.text != s) collector.emit(value)
    }
}
