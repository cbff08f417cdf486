/*
 * Passes each (from, to) move straight to ListingEditorViewModel.onMove.
 */
package com.dravador.listing.editor.v2.ui

private class ListingEditorMoveHandler(private val model: ListingEditorViewModel) :
    (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) = model.onMove(from, to)
}
