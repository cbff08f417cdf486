/*
 * Classifies gallery picks into a Result according to the capture mode, then hands that result to
 * the side-effect handler before returning it. Empty lists count as absent, and in video-capable
 * modes each picked video is checked against the mode's maxDuration.
 */
package com.dravador.listing.editor.v2.ui.capture.handler.result

import android.net.Uri
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.handler.side.effect.GallerySideEffectHandler
import com.dravador.ui.fragments.picker.VideoDatum

class ListingEditorResultHandler(
    private val mode: CaptureMode,
    private val sideEffect: GallerySideEffectHandler,
) : GalleryResultHandler {
    override fun handle(
        imageList: ArrayList<Uri>?,
        videoList: ArrayList<VideoDatum>?,
    ): Result {
        // Empty lists collapse to null, so later checks only test for null; hasNoMedia is true
        // when both are absent.
        val images = imageList?.takeIf { it.isNotEmpty() }
        val videos = videoList?.takeIf { it.isNotEmpty() }
        val hasNoMedia = images == null && videos == null

        val result: Result =
            when (val m = mode) {
                is CaptureMode.Image -> {
                    check(videos == null) { "Video should not be provided when in image mode." }
                    if (hasNoMedia) Result.NoResult else Result.Success(images, null)
                }

                is CaptureMode.CoverShot -> {
                    val selectedCount = videoList?.size ?: 0
                    // Keeps only videos within maxDuration; if the count shrinks, at least one was
                    // too long, e.g. 3 picked and 2 kept gives VideoLengthError carrying those 2.
                    val filteredList = videoList?.filterTo(ArrayList(selectedCount)) { it.duration <= m.maxDuration }
                    val filtered = filteredList?.takeIf { it.isNotEmpty() }
                    when {
                        // Images are tested first, so a pick with no images but an overlong video
                        // still returns CoverShotRequired.
                        images == null -> Result.CoverShotRequired
                        selectedCount != (filteredList?.size ?: 0) -> Result.VideoLengthError(images, filtered, LengthErrorType.TOO_LONG, m.maxDuration)
                        else -> Result.Success(images, videos)
                    }
                }

                is CaptureMode.Video -> {
                    check(images == null) { "Image should not be provided when in video mode." }
                    val selectedCount = videoList?.size ?: 0
                    val filteredList = videoList?.filterTo(ArrayList(selectedCount)) { it.duration <= m.maxDuration }
                    val filtered = filteredList?.takeIf { it.isNotEmpty() }
                    when {
                        // The length error takes precedence over NoResult and ReplaceRemote;
                        // filtered is null when no video fits.
                        selectedCount != (filteredList?.size ?: 0) -> Result.VideoLengthError(null, filtered, LengthErrorType.TOO_LONG, m.maxDuration)
                        hasNoMedia -> Result.NoResult
                        // Reaching here means no video was too long, so filtered holds the same
                        // videos as the pick.
                        m.videoUploading && filtered != null ->
                            Result.ReplaceRemote(null, filtered)
                        else -> Result.Success(null, videos)
                    }
                }

                is CaptureMode.Both -> {
                    val selectedCount = videoList?.size ?: 0
                    val filteredList = videoList?.filterTo(ArrayList(selectedCount)) { it.duration <= m.maxDuration }
                    val filtered = filteredList?.takeIf { it.isNotEmpty() }
                    when {
                        // Same order as video mode, except images pass through alongside the
                        // videos.
                        selectedCount != (filteredList?.size ?: 0) -> Result.VideoLengthError(images, filtered, LengthErrorType.TOO_LONG, m.maxDuration)
                        hasNoMedia -> Result.NoResult
                        m.videoUploading && filtered != null ->
                            Result.ReplaceRemote(images, filtered)
                        else -> Result.Success(images, videos)
                    }
                }
            }

        // Runs for every returned outcome, including NoResult and errors; a failed check throws
        // before this line is reached.
        sideEffect.handle(result)
        return result
    }
}
