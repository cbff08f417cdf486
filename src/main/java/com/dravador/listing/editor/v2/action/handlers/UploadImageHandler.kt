/*
 * Uploads one image per action for the listing, either right after the id is created or while
 * images are uploading, and returns the image in its remote form.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.repository.v2.listing.ListingRepository

class UploadImageHandler(
    private val listingRepository: ListingRepository
) : ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ImagesUploading || state is ListingEditorState.ListingIdCreated
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.UploadImage)
        // Both states that canRun accepts carry the listing id; any other state throws
        // IllegalStateException.
        val id = when (state) {
            is ListingEditorState.ListingIdCreated -> state.id
            is ListingEditorState.ImagesUploading -> state.id
            else -> error("State $state is not possible in this action -> $action")
        }

        return ActionResult.ImageUploaded(
            id = id,
            image = when (val image = action.image) {
                is MediaState.Image.Local ->
                    listingRepository.uploadListingImage(id.id, image.filteredUri).run {
                        // Inside run, id refers to the upload response's id, not the listing id
                        // used for the call.
                        MediaState.Image.Remote(
                            id = this.id,
                            uri = uri,
                            creatorUserName = creatorUsername,
                            local = image,
                            defaultType = defaultType
                        )
                    }
                is MediaState.Image.Remote -> image
            },
            action = action
        )
    }
}
