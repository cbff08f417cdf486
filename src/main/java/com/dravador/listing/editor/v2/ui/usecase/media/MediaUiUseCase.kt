/*
 * Turns the image and video state into a grid of cells. Each collected emission of either flow is
 * written into the SavedStateHandle. The two lists are joined, images first, and mapped to UI
 * models. fillRemaining then pads the result with an add-more cell and empty cells, capped at
 * total, and the result is exposed as a StateFlow that starts when it gets its first subscriber.
 */
package com.dravador.listing.editor.v2.ui.usecase.media

import androidx.lifecycle.SavedStateHandle
import com.dravador.app.R
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.media.AddType
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.MediaUi
import com.dravador.listing.editor.v2.ui.media.getAddType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class MediaUiUseCase(
    images: StateFlow<List<MediaState.Image>>,
    videos: StateFlow<List<MediaState.Video>>,
    private val isVideoEnabled: Boolean,
    private val handle: SavedStateHandle
) {
    /**
     * Saving happens only while the combined flow built in invoke is collected, because onEach
     * runs once for each collected value.
     */
    private val images = images.onEach {
        handle.set("KEY_IMAGES", it)
    }

    private val videos = videos.onEach {
        handle.set("KEY_VIDEOS", it)
    }

    operator fun invoke(total: Int, scope: CoroutineScope): StateFlow<List<MediaUi>> {
        // Images come before videos, so index 0 is the first image when there is one; the image
        // count is carried along for getAddType.
        return images.combine(videos) { images, videos ->
            (images + videos) to images.size
        }.map {
            val (medias, imageCount) = it
            val uiMedia = medias.mapIndexedTo(ArrayList(total)) { index, media ->
                when (media) {
                    is MediaState.Image -> when (media) {
                        is MediaState.Image.Local -> MediaUi.Image(
                            uri = media.filteredUri,
                            isCovershot = index == 0
                        )
                        is MediaState.Image.Remote -> MediaUi.Image(
                            uri = media.displayUri,
                            isCovershot = index == 0,
                            userName = media.creatorUserName?.let { userName ->
                                StringResArgs(
                                    R.string.reposhed_from_format,
                                    *arrayOf(userName)
                                )
                            }
                        )
                    }
                    is MediaState.Video -> {
                        when(media) {
                            is MediaState.Video.Local -> MediaUi.Video(
                                uri = media.thumbnailUri,
                                duration = media.duration
                            )
                            is MediaState.Video.Remote -> MediaUi.Video(
                                uri = media.thumbnailUri,
                                duration = media.duration
                            )
                            is MediaState.Video.Uploading -> MediaUi.VideoUploading
                        }

                    }
                }
            }
            uiMedia.fillRemaining(imageCount, total)
        }.stateIn(scope, SharingStarted.Lazily, initialValue = emptyList())
    }

    // Completes the current row of four with an add-more cell followed by empty cells.
    private fun MutableList<MediaUi>.fillRemaining(
        imagesCount: Int,
        total: Int
    ): List<MediaUi> {

        val addMoreCount = 1

        // getAddType sees the media count before the add-more cell is appended.
        val addType = getAddType(size, imagesCount, isVideoEnabled)
        // Worked numbers: 0 items gives remaining 3, so the add-more cell and three empties fill
        // one row; 5 items gives 5 % 4 = 1 and remaining 2, ending at 8 cells; 7 items gives
        // remaining 0, so only the add-more cell is added; 4 or 8 items add nothing, not even an
        // add-more cell.
        val remaining = if (isEmpty() || size % 4 != 0) {
            (4 - (size % 4 + addMoreCount)).also {
                addIfLessThan(
                    MediaUi.AddMore(addType, getHelperText(addType)),
                    total
                )
            }
        } else {
            0
        }

        (0 until remaining).forEach {
            // Each empty cell is capped too: with total 6 and 5 items, remaining is 2, but only
            // the add-more cell fits and both empties are dropped.
            addIfLessThan(MediaUi.Empty, total)
        }
        return toList()
    }

    private fun MutableList<MediaUi>.addIfLessThan(
        mediaUi: MediaUi,
        total: Int
    ) {
        // Keeps padding from growing the list past total; media already beyond total are left as
        // they are.
        if (size < total) {
            add(mediaUi)
        }
    }

    private fun getHelperText(type: AddType): StringResOnly = StringResOnly(
        when (type) {
            // The covershot prompt offers video only when video is enabled; the other types ignore
            // the flag.
            AddType.COVERSHOT ->
                if (isVideoEnabled) R.string.add_photo_video
                else R.string.add_photo
            AddType.IMAGE -> R.string.add_photo
            AddType.VIDEO -> R.string.add_video
            AddType.BOTH -> R.string.add_photo_video
        }
    )
}
