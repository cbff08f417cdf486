/*
 * Handles the result of the screen where the user chose between the listing's existing video and a
 * newly picked one. success compares the two by duration and URI: a match ends the flow with the
 * picked images appended and the videos unchanged, while a different video replaces pickedVideos
 * and opens VideoEdit. cancel returns to the camera when no images were picked and otherwise to
 * the crop screen, following the same routes as FilterResultDelegate.cancel.
 */
package com.dravador.listing.editor.v2.ui.result

import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.getCaptureMode
import com.dravador.listing.editor.v2.ui.media.toVideoDatum
import com.dravador.listing.editor.v2.ui.media.toVideoMediaState
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.ImageUtils

object ReplaceVideoResultDelegate {

    fun success(
        imageStates: List<MediaState.Image>,
        videoStates: List<MediaState.Video>,
        selectedVideoDatum: VideoDatum,
        previousState: MediaResultState,
    ): Outcome {
        require(!previousState.pickedVideos.isNullOrEmpty()) { "We have gone to replace we need videos." }
        // Throws NoSuchElementException if videoStates is empty; only the first video is compared.
        val existingVideo = videoStates.first()
        val selectedVideo = selectedVideoDatum.toVideoMediaState()
        // An uploading video throws IllegalStateException. Local and Remote compare the same two
        // fields, so a matching URI with a different duration counts as a new video.
        val newVideoIsSameAsOld = when (existingVideo) {
            is MediaState.Video.Uploading -> error("We should not go to replace when uploading.")
            is MediaState.Video.Local -> {
                existingVideo.duration == selectedVideo.duration && existingVideo.videoUri == selectedVideo.videoUri
            }
            is MediaState.Video.Remote -> {
                existingVideo.duration == selectedVideo.duration && existingVideo.videoUri == selectedVideo.videoUri
            }
        }
        return if (newVideoIsSameAsOld) {
            // Example: 2 current images plus 3 picked ones give 5. Picked images go after the
            // existing ones, whereas FilterResultDelegate.success returns only the picked list.
            val newImages: List<MediaState.Image> = imageStates.toMutableList().apply {
                addAll(previousState.pickedImages.orEmpty())
            }
            // Go back with newImages.
            Outcome.State(
                pickedImages = previousState.pickedImages.orEmpty(),
                images = newImages,
                videos = videoStates,
            )
        } else {
            // The selected video replaces any previously picked ones, while pickedImages stays as
            // it was for the later steps.
            val newPreviousState = previousState.copy(
                pickedVideos = listOf(selectedVideo),
            )
            Outcome.Event(
                launch = Launch.Screen.VideoEdit(
                    video = selectedVideo,
                    fromGallery = !newPreviousState.fromCamera,
                ),
                resultState = newPreviousState,
            )
        }
    }

    fun cancel(
        imageStates: List<MediaState.Image>,
        videoStates: List<MediaState.Video>,
        previousState: MediaResultState,
        total: Int,
        isVideoEnabled: Boolean,
        showDrafts: Boolean,
        listingId: String? = null,
    ): Outcome {
        // A null pickedImages and an empty one both count as no images picked.
        return if (previousState.pickedImages.isNullOrEmpty()) {
            // The user backed out of image selection from the gallery, so bring them back to the camera screen.
            val captureMode = getCaptureMode(
                existingImages = imageStates,
                existingVideos = videoStates,
                remainingImageCount = total,
                isVideoListingEnabled = isVideoEnabled,
                isDraftEnabled = showDrafts,
                listingId = listingId,
            )
            // resultState is null, so the pending picked media is not carried to the camera.
            Outcome.Event(
                launch = Launch.Screen.Camera(
                    mode = captureMode,
                ),
                resultState = null,
            )
        } else {
            // Otherwise if they chose to pick an image from the gallery we send them back to the
            // crop screen if the user chose a gallery image.
            Outcome.Event(
                launch = Launch.Screen.Crop(
                    mode = ImageUtils.CREATE_LISTING_IMAGE,
                    // At most 16 images per listing.
                    maxAllowedImages = 16 - imageStates.size,
                    images = ArrayList(previousState.pickedImages.map {
                        // With 4 current images the crop screen gets 12 remaining slots; only
                        // originalUri is kept, so each image is cropped again.
                        ImagePickerInfo(
                            it.originalUri,
                        )
                    }),
                    pickedVideo = previousState.pickedVideos?.firstOrNull()?.toVideoDatum(
                        fromCamera = previousState.fromCamera,
                    ),
                ),
                resultState = previousState,
            )
        }
    }
}
