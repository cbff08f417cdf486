/*
 * Turns the crop screen's result into the next editor step and handles backing out of cropping.
 * success keeps only entries that have a cropped image and records them in the carried
 * MediaResultState. It then opens cover-shot picking or the filter for a new listing, sends a
 * pending video to the replace-or-edit flow, or appends the crops to the existing images. cancel
 * returns to the camera in a mode computed from the current media and flags.
 */
package com.dravador.listing.editor.v2.ui.result

import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.getCaptureMode
import com.dravador.listing.editor.v2.ui.media.toVideoDatum

internal object CropResultDelegate {
    fun success(
        imageStates: List<MediaState.Image>,
        videoStates: List<MediaState.Video>,
        imageInfo: ArrayList<ImagePickerInfo>,
        previousState: MediaResultState,
    ): Outcome {
        // Entries without a croppedImage are dropped, and each kept entry stores its source image
        // plus the cropped image in both remaining arguments.
        val cropped = imageInfo.asSequence()
            .filter { it.croppedImage != null }
            .map { MediaState.Image.Local(it.image, it.croppedImage, it.croppedImage) }
        val croppedImages = cropped.toList()
        // Only pickedImages is replaced, so pickedVideos and fromCamera from the earlier capture
        // result carry through.
        val updatedMediaResultState = previousState.copy(
            pickedImages = croppedImages
        )
        return if (imageStates.isEmpty()) {
            // PickCovershot receives the full imageInfo, uncropped entries included, not
            // croppedImages. With zero crops, first() throws NoSuchElementException.
            if (croppedImages.count() > 1) {
                Outcome.Event(Launch.Screen.PickCovershot(imageInfo), updatedMediaResultState)
            } else {
                Outcome.Event(Launch.Screen.Filter(croppedImages.first().croppedUri), updatedMediaResultState)
            }
        } else {
            // first() throws if pickedVideos is an empty list rather than null.
            val pickedVideo = previousState.pickedVideos?.first()
            if (pickedVideo != null) {
                val existingVideo = videoStates.firstOrNull()
                // This is the same replace-or-edit choice as in CaptureResultDelegate, and the
                // VideoEdit flag is the inverse of the carried fromCamera.
                val videoDatumToReplace = when (existingVideo) {
                    is MediaState.Video.Local -> existingVideo.toVideoDatum(updatedMediaResultState.fromCamera)
                    is MediaState.Video.Remote -> existingVideo.toVideoDatum(updatedMediaResultState.fromCamera)
                    is MediaState.Video.Uploading, null -> null
                }
                if (videoDatumToReplace != null) {
                    val launchScreen = Launch.Screen.ReplaceVideo(
                        videoDatumToReplace,
                        pickedVideo.toVideoDatum(updatedMediaResultState.fromCamera)
                    )
                    Outcome.Event(launchScreen, updatedMediaResultState)
                } else {
                    val launchScreen = Launch.Screen.VideoEdit(
                        pickedVideo,
                        !updatedMediaResultState.fromCamera
                    )
                    Outcome.Event(launchScreen, updatedMediaResultState)
                }
            } else {
                // Cropped images are appended after the existing ones in a fresh list, so
                // imageStates itself is not modified.
                val newImages = ArrayList<MediaState.Image>()
                newImages.addAll(imageStates)
                newImages.addAll(croppedImages)
                Outcome.State(newImages, croppedImages, videoStates)
            }
        }
    }

    fun cancel(
        images: List<MediaState.Image>,
        videos: List<MediaState.Video>,
        total: Int,
        isVideoEnabled: Boolean,
        showDrafts: Boolean,
        listingId: String? = null
    ): Outcome {
        // The Camera event carries no state, and its capture mode comes from getCaptureMode using
        // the current media, total, feature flags and optional listing id.
        val captureMode =
            getCaptureMode(images, videos, total, isVideoEnabled, showDrafts, listingId)
        return Outcome.Event(Launch.Screen.Camera(captureMode), null)
    }
}
