/*
 * Resolves the listing id for the editor while its state is Init, wrapping it in a ListingId
 * result together with the action that asked for it.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.repository.v2.listing.ListingRepository

class ListingIdHandler(
    private val listingRepository: ListingRepository,
    private val session: PMApplicationSession
) : ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.Init
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.ListingIdAction)
        require(state is ListingEditorState.Init)

        // An id already on the action is reused; only when it is null does the repository create a
        // new listing for the session's user.
        return ActionResult.ListingId(
            id = action.id ?: listingRepository.createListing(session.requireUserId()),
            action = action
        )
    }
}
