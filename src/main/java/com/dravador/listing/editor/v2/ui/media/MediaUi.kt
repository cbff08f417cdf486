/*
 * Models the kinds of media list items, chooses what the add tile should add from the current
 * counts, and maps that choice to a CaptureMode. getAddType picks the AddType, and captureMode
 * turns it into capture limits.
 */
package com.dravador.listing.editor.v2.ui.media

import android.net.Uri
import android.util.Size
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import java.time.Duration

sealed class MediaUi {
    data class Image(
        val uri: Uri,
        val isCovershot: Boolean,
        val userName: StringResArgs? = null
    ) : MediaUi()

    data class Video(
        val uri: Uri,
        val duration: Duration
    ) : MediaUi()

    object VideoUploading: MediaUi()

    data class AddMore(
        val addType: AddType,
        val helperText: StringResOnly
    ) : MediaUi()

    object Empty : MediaUi()
}

/**
 * Traced cases: mediaSize 0 gives COVERSHOT. With video enabled, imageSize 0 gives COVERSHOT,
 * exactly 16 gives VIDEO, and 3 gives BOTH. With video disabled and some media present, the result
 * is IMAGE.
 */
internal fun getAddType(mediaSize: Int, imageSize: Int, isVideoEnabled: Boolean): AddType =
    when {
        mediaSize == 0 -> AddType.COVERSHOT
        isVideoEnabled -> when (imageSize) {
            // This covers media that contains only videos, which still asks for a cover shot.
            0 -> AddType.COVERSHOT
            16 -> AddType.VIDEO
            else -> AddType.BOTH
        }
        else -> AddType.IMAGE
    }

/**
 * Converts the [AddType] to the [CaptureMode] used for capturing media.
 */
internal fun AddType.captureMode(
    remaining: Int,
    maxAllowedImages: Int,
    isVideoUploading: Boolean,
    isVideoEnabled: Boolean,
    showDrafts: Boolean,
    listingId: String? = null
) =
    when (this) {
        // The cover shot allows one video only when video is enabled, and zero otherwise.
        AddType.COVERSHOT -> CaptureMode.CoverShot(
            showDrafts = showDrafts,
            totalMediaCount = remaining,
            maxAllowedImages = maxAllowedImages,
            maxAllowedVideos = if (isVideoEnabled) 1 else 0,
            maxDuration = ListingEditor.MAX_VIDEO_DURATION,
            listingId = listingId
        )
        // Image mode uses a fixed 1024 by 1024 size and passes no video limits or drafts flag.
        AddType.IMAGE -> CaptureMode.Image(
            imageSize = Size(1024, 1024),
            totalMediaCount = remaining,
            maxAllowedImages = maxAllowedImages,
            listingId = listingId
        )
        // Video and Both modes always cap videos at one and pass on whether a video is uploading.
        AddType.VIDEO -> CaptureMode.Video(
            maxAllowedVideos = 1,
            totalMediaCount = remaining,
            maxDuration = ListingEditor.MAX_VIDEO_DURATION,
            videoUploading = isVideoUploading,
            listingId = listingId
        )
        AddType.BOTH -> CaptureMode.Both(
            maxAllowedImages = maxAllowedImages,
            maxAllowedVideos = 1,
            totalMediaCount = remaining,
            maxDuration = ListingEditor.MAX_VIDEO_DURATION,
            videoUploading = isVideoUploading,
            listingId = listingId
        )
    }
