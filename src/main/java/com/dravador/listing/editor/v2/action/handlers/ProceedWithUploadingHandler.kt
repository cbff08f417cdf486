/*
 * Moves the editor past image uploading without uploading anything, running only in the
 * ImagesUploading state and reporting that state's id and images as already uploaded.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState

/**
 * This class would simply pass existing listing images of the [ListingEditorState.ImagesUploading] state
 * to the [ActionResult.ImagesUploaded].
 * **/
class ProceedWithUploadingHandler: ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ImagesUploading
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(state is ListingEditorState.ImagesUploading)
        // Only the create, edit and draft transient actions may proceed; any other action throws
        // IllegalStateException, while a wrong state already fails the require above with
        // IllegalArgumentException.
        when (action){
            is Action.TransientAction.CreateListing,
            is Action.TransientAction.EditListing,
            is Action.TransientAction.CreateDraft -> {
                return ActionResult.ImagesUploaded(
                    id = state.id,
                    images = state.images,
                    action = action
                )
            }
            else -> error("Unknown action ${action::class.java} on state ${state::class.java}")
        }
    }
}
