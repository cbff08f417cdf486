/*
 * Converts editor video media to and from the picker's VideoDatum, and picks the capture mode that
 * the camera reopens in for the media already in the listing.
 */
package com.dravador.listing.editor.v2.ui.media

import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.ui.fragments.picker.VideoDatum

/**
 * A video taken with the camera is not from the gallery.
 */
fun MediaState.Video.Local.toVideoDatum(fromCamera: Boolean): VideoDatum =
    VideoDatum(!fromCamera, videoUri, duration, thumbnailUri, overlayUri, overlays)

/**
 * A remote video edited on the device hands on its local edit.
 */
fun MediaState.Video.Remote.toVideoDatum(fromCamera: Boolean): VideoDatum =
    local?.toVideoDatum(fromCamera)
        ?: VideoDatum(!fromCamera, videoUri, duration, thumbnailUri, overlayUri, overlays)

fun VideoDatum.toVideoMediaState(): MediaState.Video.Local =
    MediaState.Video.Local(videoUri, duration, thumbnailUri, overlayUri, overlays)

/**
 * The same limits as a new addition in the editor: the room left of the total, the images left of
 * the image cap, and whether a video is still uploading.
 */
fun getCaptureMode(
    existingImages: List<MediaState.Image>,
    existingVideos: List<MediaState.Video>,
    remainingImageCount: Int,
    isVideoListingEnabled: Boolean,
    isDraftEnabled: Boolean,
    listingId: String?,
): CaptureMode {
    val mediaCount = existingImages.size + existingVideos.size
    return getAddType(mediaCount, existingImages.size, isVideoListingEnabled).captureMode(
        remainingImageCount - mediaCount,
        ListingEditor.MAX_IMAGES - existingImages.size,
        existingVideos.any { it is MediaState.Video.Uploading },
        isVideoListingEnabled,
        isDraftEnabled,
        listingId
    )
}
