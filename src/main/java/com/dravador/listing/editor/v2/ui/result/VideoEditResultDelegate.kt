/*
 * Builds the result of coming back from the video editor in the listing media flow. success merges
 * the edited video back into the media picked earlier and returns a new state. cancel decides
 * which screen to open next: replace the video, crop the picked images, or reopen the camera. Both
 * read the MediaResultState saved before the editor opened and expect it to hold at least one
 * picked video.
 */
package com.dravador.listing.editor.v2.ui.result

import android.net.Uri
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.data_model.models.video.Overlay
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.getCaptureMode
import com.dravador.listing.editor.v2.ui.media.toVideoDatum
import com.dravador.utils.ImageUtils

object VideoEditResultDelegate {


    /**
     * Throws when pickedVideos is null, and also when the list is empty because first() throws on
     * it. Only the first picked video is kept in the result.
     */
    fun success(
        imageStates: List<MediaState.Image>,
        videoUri: Uri,
        overlayUri: Uri?,
        overlays: ArrayList<Overlay>,
        previousState: MediaResultState
    ): Outcome {

        // The second copy parameter keeps the picked video's value
        val newVideoDatum = previousState.pickedVideos?.first()
            ?.copy(videoUri, overlayUri = overlayUri, overlays = overlays)
            ?: throw IllegalArgumentException("We came from video so it should have videos.")

        // Current images come first, then the picked ones, so 2 existing images and 1 picked image
        // give a list of 3 in that order.
        val images = mutableListOf<MediaState.Image>().apply {
            addAll(imageStates)
            addAll(previousState.pickedImages ?: emptyList())
        }

        val videos = listOf(newVideoDatum)

        return Outcome.State(images, previousState.pickedImages ?: emptyList(), videos)
    }

    fun cancel(
        imageStates: List<MediaState.Image>,
        videoStates: List<MediaState.Video>,
        previousState: MediaResultState,
        total: Int,
        isVideoEnabled: Boolean,
        showDrafts: Boolean,
        listingId: String? = null
    ): Outcome {

        val pickedVideos = previousState.pickedVideos
            ?: throw IllegalArgumentException("We are coming from video edit this should be present.")

        // Only a finished Local or Remote video can replace the old one. An Uploading state or an
        // empty list falls through to the image or camera path.
        val newVideoDatum = videoStates.firstOrNull().run {
            when (this) {
                is MediaState.Video.Local -> toVideoDatum(previousState.fromCamera)
                is MediaState.Video.Remote -> toVideoDatum(previousState.fromCamera)
                is MediaState.Video.Uploading -> null
                null -> null
            }
        }
        val oldState = pickedVideos.first().toVideoDatum(previousState.fromCamera)

        val event = if (newVideoDatum == null) {

            val newState = previousState.pickedImages

            // When nothing but the video was picked, the user goes back to the camera and no
            // previous state is carried forward.
            if (newState.isNullOrEmpty()) {
                val captureMode = getCaptureMode(
                    imageStates,
                    videoStates,
                    total,
                    isVideoEnabled,
                    showDrafts,
                    listingId
                )
                Outcome.Event(Launch.Screen.Camera(captureMode), null)
            } else {
                val imagePickerInfos = ArrayList(newState.map { ImagePickerInfo(it.originalUri) })
                // The crop limit is 16 minus the images already present, so 3 existing images
                // leave room for 13.
                val screen = Launch.Screen.Crop(
                    ImageUtils.CREATE_LISTING_IMAGE,
                    16 - imageStates.size,
                    imagePickerInfos,
                    oldState
                )
                Outcome.Event(screen, previousState)
            }

        } else {
            val screen = Launch.Screen.ReplaceVideo(newVideoDatum, oldState)
            Outcome.Event(screen, previousState)
        }

        return event
    }

}
