/*
 * Turns the image filter screen's result into the next step of the listing media flow, returned as
 * an Outcome. On success the filter goes onto the first picked image, the covershot. The flow then
 * either ends with final media lists or, when a video was also picked, continues to ReplaceVideo
 * or VideoEdit with an updated MediaResultState. On cancel it routes back to PickCovershot, the
 * camera or the crop screen, depending on how many images were picked and where they came from.
 * Neither function changes its inputs; updated state is built with copy.
 */
package com.dravador.listing.editor.v2.ui.result

import android.net.Uri
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.getCaptureMode
import com.dravador.listing.editor.v2.ui.media.toVideoDatum
import com.dravador.ui.fragments.imagefilters.Adjustment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.utils.ImageUtils

object FilterResultDelegate {

    fun success(
        videoStates: List<MediaState.Video>,
        previousState: MediaResultState,
        filteredUri: Uri,
        type: ImageFilterType,
        adjustments: List<Adjustment>?,
    ): Outcome {
        // Throws IllegalArgumentException when pickedImages is null, since the filter screen is
        // reached only with at least one picked image.
        val images = requireNotNull(previousState.pickedImages) { "If we went to filter we need images." }
        // Only index 0 receives the filtered URI, filter type and adjustments, so with three
        // picked images only the first one changes.
        val finalList = images.mapIndexed { index, local ->
            if (index == 0) {
                local.copy(
                    filteredUri = filteredUri,
                    filterType = type,
                    adjustments = adjustments,
                )
            } else {
                local
            }
        }
        // With no picked video the flow ends here: the same list is returned as both the picked
        // and the current images, and the videos pass through unchanged.
        return if (previousState.pickedVideos.isNullOrEmpty()) {
            Outcome.State(
                pickedImages = finalList,
                images = finalList,
                videos = videoStates,
            )
        } else {
            val newPreviousState = previousState.copy(pickedImages = finalList)
            // Only the first current video is looked at; an empty list or a video still uploading
            // both map to null, which sends the flow to VideoEdit instead of ReplaceVideo.
            val existingVideos = videoStates
                .let { videos ->
                    when (val first = videos.firstOrNull()) {
                        is MediaState.Video.Local -> first.toVideoDatum(fromCamera = newPreviousState.fromCamera)
                        is MediaState.Video.Remote -> first.toVideoDatum(fromCamera = newPreviousState.fromCamera)
                        is MediaState.Video.Uploading -> null
                        null -> null
                    }
                }
            // This cannot throw, because the branch runs only when pickedVideos is non-empty.
            val pickedVideo = previousState.pickedVideos.first()
            // A finished existing video means the listing already has one, so the user is asked to
            // choose between it and the newly picked video.
            if (existingVideos != null) {
                Outcome.Event(
                    launch = Launch.Screen.ReplaceVideo(
                        currentVideo = existingVideos,
                        pickedVideo = pickedVideo.toVideoDatum(fromCamera = newPreviousState.fromCamera),
                    ),
                    resultState = newPreviousState,
                )
            } else {
                Outcome.Event(
                    launch = Launch.Screen.VideoEdit(
                        video = pickedVideo,
                        fromGallery = !newPreviousState.fromCamera,
                    ),
                    resultState = newPreviousState,
                )
            }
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
        val pickedImages = previousState.pickedImages.orEmpty()
        // Example: no current images and three picked ones lead to PickCovershot, keeping each
        // image's cropped and filtered URIs; with one picked image this branch is skipped.
        return if (imageStates.isEmpty() && pickedImages.size > 1) {
            // If the user backed out of editing and there was another image that they selected
            // from the gallery than send them to pickCovershot.
            Outcome.Event(
                launch = Launch.Screen.PickCovershot(
                    images = ArrayList(pickedImages.map {
                        ImagePickerInfo(
                            it.originalUri,
                            it.croppedUri,
                            it.filteredUri,
                        )
                    }),
                ),
                resultState = previousState,
            )
        } else if (previousState.fromCamera) {
            // If the user came from camera, send them directly back to camera.
            val captureMode = getCaptureMode(
                existingImages = imageStates,
                existingVideos = videoStates,
                remainingImageCount = total,
                isVideoListingEnabled = isVideoEnabled,
                isDraftEnabled = showDrafts,
                listingId = listingId,
            )
            // resultState is null, so the picked media in previousState is not carried into the
            // camera screen.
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
                    images = ArrayList(pickedImages.map {
                        // Only originalUri is passed, so cropping starts over from the raw images;
                        // with 4 current images the crop screen gets 12 remaining slots.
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
