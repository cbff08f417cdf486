/*
 * Saves the listing as a draft once the editor state is ListingUpdated, optionally bumps the
 * session's draft count, and reports the listing id with the action.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.repository.v2.listing.ListingRepository

class SaveDraftHandler(
    private val listingRepository: ListingRepository,
    private val session: PMApplicationSession
) : ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ListingUpdated
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.TransientAction.SaveDraft)
        require(state is ListingEditorState.ListingUpdated)

        listingRepository.saveDraft(state.id.id)

        // The counter is only incremented after saveDraft returns; a failing save throws first and
        // leaves the count untouched.
        if (action.incrementCounter) {
            session.incrementDraftsCount()
        }

        return ActionResult.ListingPublished(state.id, action)
    }
}
