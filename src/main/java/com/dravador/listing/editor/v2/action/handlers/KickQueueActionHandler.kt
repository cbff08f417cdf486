/*
 * Turns a KickQueue action into a Kicked result that carries the action's failedAction, and
 * accepts any editor state.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState

class KickQueueActionHandler: ActionHandler {
    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.KickQueue)
        return ActionResult.Kicked(action.failedAction)
    }

    /**
     * Returns true for every state, so the editor's state never holds back a kick.
     */
    override fun canRun(state: ListingEditorState): Boolean {
        return true
    }

}
