/*
 * Sends the form's contents to the repository as a listing update once videos are uploaded, then
 * reports ListingUpdated.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.repository.v2.listing.ListingRepository

class UpdateListingHandler(
    private val listingRepository: ListingRepository
) : ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.VideosUploaded
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.TransientAction.UpdateListing)
        require(state is ListingEditorState.VideosUploaded)
        // The payload is built from the action's form model, while the listing id comes from the
        // state, so the update targets the listing the editor already holds.
        listingRepository.updateListing(
            postId = state.id.id,
            payload = action.formModel.listingCreationPayload(),
            isListingCertified = action.isListingCertified
        )

        // Images and videos are carried over unchanged from VideosUploaded so later handlers still
        // have them.
        return ActionResult.ListingUpdated(
            id = state.id,
            images = state.images,
            videos = state.videos,
            action = action
        )
    }
}
