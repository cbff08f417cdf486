/*
 * Sealed outcomes of editor actions, each carrying in the abstract action property the action it
 * answers. Most variants carry the listing Id, with remote images and videos attached where the
 * action changed media. Some variants narrow the action type, so the compiler limits which actions
 * can produce them.
 */
package com.dravador.listing.editor.v2.models

import android.net.Uri

import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.Id

sealed class ActionResult {
    abstract val action: Action

    /**
     * The action type is narrowed to ListingIdAction, so only such actions can yield this result.
     */
    data class ListingId(
        val id: Id,
        override val action: Action.ListingIdAction,
    ) : ActionResult()

    data class ListingUpdated(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        val videos: List<MediaState.Video>,
        override val action: Action,
    ) : ActionResult()

    data class ListingPublished(
        val id: Id,
        override val action: Action,
    ) : ActionResult()

    data class Completed(
        val id: Id,
        val remoteImageUri: Uri,
        override val action: Action.TransientAction.FlowCompletion,
    ) : ActionResult()

    data class VideosCreated(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        val videos: List<MediaState.Video>,
        override val action: Action,
    ) : ActionResult()

    data class ImageUploaded(
        val id: Id,
        val image: MediaState.Image.Remote,
        override val action: Action.UploadImage,
    ) : ActionResult()

    data class ImagesUploaded(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        override val action: Action,
    ) : ActionResult()

    /**
     * Carries no Id, unlike every other variant.
     */
    data class Kicked(
        override val action: Action,
    ) : ActionResult()
}
