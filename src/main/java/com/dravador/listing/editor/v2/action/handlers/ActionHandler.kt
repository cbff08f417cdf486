/*
 * One step of the listing editor's action queue: ActionManager asks canRun with the current editor
 * state, and when it may run, handle turns the action into a result that is added to that state.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState

interface ActionHandler {
    fun canRun(state: ListingEditorState): Boolean

    suspend fun handle(action: Action, state: ListingEditorState): ActionResult
}
