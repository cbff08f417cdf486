/*
 * The full-screen gallery's view model, and the conversion of listing `Media` into video UI models
 * for it. A video becomes a playable model carrying the given mute flag and the selection's
 * `videOffset`, while failed and uploading videos keep only their ids.
 */
package com.dravador.listing.details.listingmediagallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.details.model.ListingMediaGallery
import com.dravador.listing.details.model.Media
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.details.usecases.ListingVideoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Images have no video form and throw `IllegalStateException`, so callers must route them
 * elsewhere first.
 */
private fun Media.toListingVideoUiModel(
    selectionData: SelectionData,
    mute: Boolean
): ListingVideoUiModel = when (this) {
    is Media.Video -> ListingVideoUiModel.PlayListingVideoUiModel(
        listingId = listingId,
        listingVideoId = listingVideoId,
        listerId = listerId,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        mute = mute,
        seekPosition = selectionData.videOffset,
        isPaused = isPaused
    )

    is Media.VideoFailed -> ListingVideoUiModel.VideoFailedUiModel(
        listingId = listingId,
        listingVideoId = listingVideoId
    )

    is Media.VideoUploading -> ListingVideoUiModel.VideoUploadingUiModel(
        listingId = listingId, listingVideoId = listingVideoId
    )

    is Media.Image -> error("invalid state")
}

/**
 * State of the full-screen gallery: the pages (pictures and videos), the thumbnail strip with the
 * shown page marked, whether the strip shows, and the sound setting shared with the details
 * screen. Leaving hands back the page shown and, for a video, how far it had played.
 */
class FullScreenViewModel(
    gallery: ListingMediaGallery,
    selection: SelectionData,
    private val listingVideoUseCase: ListingVideoUseCase,
) : BaseViewModel() {

    sealed class MediaDataModel {
        abstract val layoutId: Int

        data class ImageUiModel(val largeUrl: String) : MediaDataModel() {
            override val layoutId: Int
                get() = R.layout.full_screen_image_view
        }

        /**
         * A playable video gets the player page; an uploading or failed one gets the status page,
         * whose retry calls onRetryAction with the page's position.
         */
        data class VideoUiModel(
            val videoModel: ListingVideoUiModel,
            val onRetryAction: (Int, ListingVideoUiModel) -> Unit,
        ) : MediaDataModel() {
            override val layoutId: Int
                get() = if (videoModel is ListingVideoUiModel.PlayListingVideoUiModel) {
                    R.layout.full_screen_video_player_auto_play
                } else {
                    R.layout.full_screen_scroll_video_container
                }
        }
    }

    sealed class MediaThumbnailDataModel {
        abstract val thumbnail: String?
        abstract val isSelected: Boolean
        abstract val onThumbnailClicked: (Int) -> Unit
        val layoutId: Int
            get() = R.layout.full_screen_thumbnail_view

        data class Image(
            override val thumbnail: String?,
            override val isSelected: Boolean,
            override val onThumbnailClicked: (Int) -> Unit,
        ) : MediaThumbnailDataModel()

        /** A video without a frame to show gives a drawable resource, or -1 for the spinner. */
        data class Video(
            override val thumbnail: String?,
            val resource: Int,
            override val isSelected: Boolean,
            override val onThumbnailClicked: (Int) -> Unit,
        ) : MediaThumbnailDataModel()
    }

    sealed class PlayerViewActions {
        /** Leave the gallery from page id, where a video had played mediaPos milliseconds. */
        data class Exit(val id: Int, val mediaPos: Long) : PlayerViewActions()
        data class ShowOrHideThumbNailView(val show: Boolean) : PlayerViewActions()
        object UpdateMute : PlayerViewActions()
    }

    /** The gallery closes and the details screen shows this page. */
    data class Finish(val selection: SelectionData) : UiEvent

    private val mediaList = gallery.media
    private val startPosition = selection.adapterPosition.coerceIn(0, (mediaList.size - 1).coerceAtLeast(0))
    private val startOffset = selection.videOffset

    private val _mute = MutableStateFlow(listingVideoUseCase.mute)
    val mute = _mute.asStateFlow()

    private val _selectedPosition = MutableStateFlow(startPosition)
    val selectedPosition = _selectedPosition.asStateFlow()

    private val _thumbnailsVisible = MutableStateFlow(true)
    val thumbnailsVisible = _thumbnailsVisible.asStateFlow()

    private val _media = MutableStateFlow(mediaList.mapIndexed { index, media -> media.toMediaDataModel(index) })
    val media = _media.asStateFlow()

    private val _thumbnails = MutableStateFlow(buildThumbnails(startPosition))
    val thumbnails = _thumbnails.asStateFlow()

    /** Where the video on the shown page is, kept so leaving can hand it back. */
    private var videoProgressMs = startOffset

    /** A video starts where the details screen left it only on the page the gallery opened on. */
    fun startOffsetFor(position: Int): Long = if (position == startPosition) startOffset else 0L

    fun onPageSelected(position: Int) {
        if (position == _selectedPosition.value) return
        _selectedPosition.value = position
        videoProgressMs = 0L
        _thumbnails.value = buildThumbnails(position)
    }

    fun onThumbnailClicked(position: Int) {
        if (position in mediaList.indices) {
            onPageSelected(position)
        }
    }

    fun onVideoProgress(position: Int, progressMs: Long) {
        if (position == _selectedPosition.value) {
            videoProgressMs = progressMs
        }
    }

    fun onPlayerViewAction(action: PlayerViewActions) {
        when (action) {
            is PlayerViewActions.Exit -> finish(action.id, action.mediaPos)
            is PlayerViewActions.ShowOrHideThumbNailView -> _thumbnailsVisible.value = action.show
            PlayerViewActions.UpdateMute -> {
                listingVideoUseCase.updateMuteState()
                _mute.value = listingVideoUseCase.mute
            }
        }
    }

    /** Leaving by the minimize button hands back the shown page. */
    fun onMinimizeClicked() {
        finish(_selectedPosition.value, videoProgressMs)
    }

    private fun finish(position: Int, mediaPos: Long) {
        val shown = if (position in mediaList.indices) position else _selectedPosition.value
        offerUiEvent(Finish(SelectionData(shown, mediaPos)))
    }

    private fun retry(position: Int, model: ListingVideoUiModel) {
        listingVideoUseCase.retryVideoUploading(listOf(model), model.listingId, model.listingVideoId)
            ?.firstOrNull()
            ?.let { uploading ->
                _media.value = _media.value.toMutableList().also {
                    if (position in it.indices) {
                        it[position] = MediaDataModel.VideoUiModel(uploading, ::retry)
                    }
                }
            }
    }

    private fun Media.toMediaDataModel(index: Int): MediaDataModel = when (this) {
        is Media.Image -> MediaDataModel.ImageUiModel(largeUrl)
        else -> MediaDataModel.VideoUiModel(
            toListingVideoUiModel(SelectionData(index, startOffsetFor(index)), listingVideoUseCase.mute),
            ::retry
        )
    }

    private fun buildThumbnails(selected: Int): List<MediaThumbnailDataModel> =
        mediaList.mapIndexed { index, media ->
            val isSelected = index == selected
            when (media) {
                is Media.Image -> MediaThumbnailDataModel.Image(media.thumbnailUrl, isSelected, ::onThumbnailClicked)
                is Media.Video -> MediaThumbnailDataModel.Video(media.thumbnailUrl, -1, isSelected, ::onThumbnailClicked)
                is Media.VideoFailed -> MediaThumbnailDataModel.Video(
                    null, com.dravador.resources.R.drawable.icon_alert, isSelected, ::onThumbnailClicked
                )
                is Media.VideoUploading -> MediaThumbnailDataModel.Video(null, -1, isSelected, ::onThumbnailClicked)
            }
        }

    class Factory(
        private val gallery: ListingMediaGallery,
        private val selection: SelectionData,
        private val listingVideoUseCase: ListingVideoUseCase,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FullScreenViewModel(gallery, selection, listingVideoUseCase) as T
    }
}
