/*
 * Turns a camera or gallery result into the editor's next step, or into a direct media update.
 * Picked media goes to cropping when it has images, otherwise to replacing or editing a video. A
 * camera capture on an empty listing goes to the filter screen. Camera images for an existing
 * listing are appended at once, and camera videos go to the replace-or-edit flow. Each launching
 * path returns an Outcome.Event paired with a MediaResultState that records what was picked and
 * where it came from. cancel decides whether backing out of capture closes the editor.
 */
package com.dravador.listing.editor.v2.ui.result

import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.toVideoDatum
import com.dravador.listing.editor.v2.ui.media.toVideoMediaState
import com.dravador.utils.ImageUtils

internal object CaptureResultDelegate {
    fun success(
        imageStates: List<MediaState.Image>, videoStates: List<MediaState.Video>, result: MediaResult.Media
    ): Outcome {
        // This is the number of image slots left under the 16-image count, and the crop screen
        // receives it as maxAllowedImages; with 10 existing images it is 6.
        val remainingImagesAllowed = (16 - imageStates.size)
        // MediaResult.Media is destructured into its image URIs and video data, and either of them
        // may be null.
        val (capturedImages, capturedVideos) = result
        val isFromCamera = result.fromCamera

        return if (isFromCamera.not()) {
            // A picker result for a listing that has no images yet must bring images; a result
            // with only videos is rejected here.
            if (imageStates.isEmpty() && capturedImages.isNullOrEmpty()) {
                throw IllegalArgumentException("This is the first time adding, we should have images")
            }
            // Each picked URI is passed as all three Local arguments because nothing has been
            // cropped yet.
            val newImages = capturedImages?.map { imageUri ->
                MediaState.Image.Local(
                    imageUri,
                    imageUri,
                    imageUri
                )
            }
            val newVideos = capturedVideos?.map { videoDatum -> videoDatum.toVideoMediaState() }
            // Because fromCamera is false, the VideoEdit flag derived from it later on this path
            // is true.
            val mediaResultState = MediaResultState(
                pickedImages = newImages,
                pickedVideos = newVideos,
                fromCamera = false
            )
            // Picked images go through cropping first, and only the first picked video is
            // forwarded to the crop screen as pickedVideo.
            if (newImages.isNullOrEmpty().not()) {
                val imagePickerInfoList = ArrayList(newImages!!.map { image -> ImagePickerInfo(image.originalUri) })
                Outcome.Event(
                    Launch.Screen.Crop(
                        mode = ImageUtils.CREATE_LISTING_IMAGE,
                        maxAllowedImages = remainingImagesAllowed,
                        images = imagePickerInfoList,
                        pickedVideo = newVideos?.firstOrNull()?.toVideoDatum(mediaResultState.fromCamera)
                    ), mediaResultState
                )
            } else {
                // This branch handles a pick with videos only. The error covers a result whose
                // images and videos are both null or empty, which the earlier check rejects only
                // when the listing has no images.
                val video = newVideos?.firstOrNull() ?: error("This should never be reached as result cannot hold both empty.")
                val existingVideo = videoStates.firstOrNull()
                // Only a Local or Remote video can be replaced; an Uploading video, or no video at
                // all, leads to a plain edit of the new video.
                val videoDatumToReplace = when (existingVideo) {
                    is MediaState.Video.Local -> existingVideo.toVideoDatum(mediaResultState.fromCamera)
                    is MediaState.Video.Remote -> existingVideo.toVideoDatum(mediaResultState.fromCamera)
                    is MediaState.Video.Uploading, null -> null
                }
                if (videoDatumToReplace != null) {
                    val launchScreen = Launch.Screen.ReplaceVideo(
                        videoDatumToReplace,
                        video.toVideoDatum(mediaResultState.fromCamera)
                    )
                    Outcome.Event(launchScreen, mediaResultState)
                } else {
                    val launchScreen = Launch.Screen.VideoEdit(
                        video,
                        !mediaResultState.fromCamera
                    )
                    Outcome.Event(launchScreen, mediaResultState)
                }
            }
        } else {
            // A camera capture on an empty listing must contain images and goes straight to the
            // filter screen for the first capture; captured videos are left out of the state.
            if (imageStates.isEmpty()) {
                if (capturedImages.isNullOrEmpty()) {
                    throw IllegalArgumentException("This is the first time adding, we should have images")
                }
                val newImages = capturedImages.map { imageUri ->
                    MediaState.Image.Local(
                        imageUri,
                        imageUri,
                        imageUri
                    )
                }
                val mediaResultState = MediaResultState(
                    pickedImages = newImages,
                    pickedVideos = null,
                    fromCamera = true
                )
                Outcome.Event(Launch.Screen.Filter(newImages.first().croppedUri), mediaResultState)
            } else {
                val newVideos = capturedVideos?.map { videoDatum ->
                    videoDatum.toVideoMediaState()
                }
                if (newVideos.isNullOrEmpty()) {
                    // Images added to an existing listing are appended directly
                    val updatedImages = imageStates.toMutableList()
                    val newImages = capturedImages?.map { imageUri ->
                        MediaState.Image.Local(
                            imageUri,
                            imageUri,
                            imageUri
                        )
                    } ?: emptyList()
                    updatedImages.addAll(newImages)
                    // No screen is launched: the full image list, the added images and the
                    // unchanged videos are returned as the new state.
                    Outcome.State(updatedImages, newImages, videoStates)
                } else {
                    // Any images captured together with the video are not kept in this state; only
                    // the first video is replaced or edited.
                    val video = newVideos.first()
                    val mediaResultState = MediaResultState(
                        pickedImages = null,
                        pickedVideos = newVideos,
                        fromCamera = true
                    )
                    val existingVideo = videoStates.firstOrNull()
                    val videoDatumToReplace = when (existingVideo) {
                        is MediaState.Video.Local -> existingVideo.toVideoDatum(mediaResultState.fromCamera)
                        is MediaState.Video.Remote -> existingVideo.toVideoDatum(mediaResultState.fromCamera)
                        is MediaState.Video.Uploading, null -> null
                    }
                    // This is the same replace-or-edit choice as the picker branch, but VideoEdit
                    // gets false because fromCamera is true.
                    val launchScreen = if (videoDatumToReplace != null) {
                        Launch.Screen.ReplaceVideo(
                            videoDatumToReplace,
                            video.toVideoDatum(mediaResultState.fromCamera)
                        )
                    } else
                        Launch.Screen.VideoEdit(video, !mediaResultState.fromCamera)
                    Outcome.Event(launchScreen, mediaResultState)
                }
            }
        }
    }

    fun cancel(
        mode: ListingEditor.Mode,
        imageStates: List<MediaState.Image>,
        isNoCameraListingEnabled: Boolean
    ): Outcome? {
        // Returns null unless the no-camera flag is off and the editor is creating a new listing
        // with no images; only then is the editor closed via SelfDestruct.
        return if (isNoCameraListingEnabled) null
        else if (mode is ListingEditor.Mode.New && imageStates.isEmpty()) Outcome.Event(
            Launch.SelfDestruct,
            null
        )
        else null
    }
}
