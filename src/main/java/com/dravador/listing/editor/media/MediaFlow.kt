/*
 * Declares the media flow's UI events as a sealed set, so a consumer can match on the subtype and
 * read only the fields that event carries.
 */
package com.dravador.listing.editor.media

import com.dravador.app.R
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.picker.VideoDatum

/**
 * Events of the media flow; each one carries a [requestCode] identifying it.
 */
sealed class MediaFlow : UiEvent {
    /**
     * Each subtype sets a default code in its constructor, but callers may pass another, so the
     * code is not fixed per subtype.
     */
    abstract val requestCode: Int

    class RequestStorageNativePrompt(override val requestCode: Int = 7) : MediaFlow()

    /**
     * emptyLabel is a string resource id defaulting to pick_image, and both limits default to 0.
     */
    class CustomPickerFlow(
        val disableNativePicker: Boolean,
        val allowedPhotoCount: Int,
        val maxAllowedImages: Int = 0,
        val maxAllowedVideo: Int = 0,
        val emptyLabel: Int = R.string.pick_image,
        override val requestCode: Int = 8
    ) : MediaFlow()

    /**
     * Shares default code 8 with CustomPickerFlow, so only the subtype tells these two apart.
     */
    class ListingStorageDenyInfoDialog(
        val allowedPhotoCount: Int,
        val maxAllowedImages: Int = 0,
        val maxAllowedVideo: Int = 0,
        val emptyLabel: Int = R.string.pick_image,
        override val requestCode: Int = 8
    ) : MediaFlow()

    class VideoEdit(val videoDatum: VideoDatum, override val requestCode: Int = 9) : MediaFlow()
    class ReplaceVideo(
        val selectedVideo: VideoDatum,
        val previousVideo: VideoDatum,
        override val requestCode: Int = 10
    ) : MediaFlow()

    class VideoTooLongDialog(val media: MediaInfo, override val requestCode: Int = 11) :
        MediaFlow()

    class ReplaceRemoteDialog(val mediaInfo: MediaInfo, override val requestCode: Int = 12) :
        MediaFlow()

    class CoverShotRequiredDialog(override val requestCode: Int = 13) : MediaFlow()

    class CancelFlow(override val requestCode: Int = 14) : MediaFlow()

    class CropMultiImageFlow(
        val mediaInfo: MediaInfo,
        override val requestCode: Int = 2
    ) : MediaFlow()

    class PickCoverShotFlow(
        val mediaInfo: MediaInfo,
        override val requestCode: Int = 3
    ) : MediaFlow()

    /**
     * Unlike its siblings, this has no default requestCode, so every caller must supply one.
     */
    class FiltersFlow(
        val mediaInfo: MediaInfo,
        override val requestCode: Int
    ) : MediaFlow()

    class FinishFlow(
        val mediaInfo: MediaInfo,
        override val requestCode: Int = 6
    ) : MediaFlow()
}
