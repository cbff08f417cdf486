/*
 * Produces the final Completed result once the listing is published, carrying the listing id, the
 * uri of its first image and the triggering action.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState

class FlowCompletionHandler(

): ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ListingPublished
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.TransientAction.FlowCompletion)
        require(state is ListingEditorState.ListingPublished)
        // state.images must not be empty, because first() throws NoSuchElementException on an
        // empty list.
        return ActionResult.Completed(
            id = state.id,
            remoteImageUri = state.images.first().uri,
            action = action
        )
    }
}
