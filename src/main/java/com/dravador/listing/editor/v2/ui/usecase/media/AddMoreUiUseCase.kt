/*
 * Combines the current media list with a flow of images to decide which media type can be added
 * next and which prompt to show. Because combine is used, nothing is emitted until both flows have
 * emitted, and then a new AddMoreUi follows every emission from either flow.
 */
package com.dravador.listing.editor.v2.ui.usecase.media

import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.media.AddType
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.MediaUi
import com.dravador.listing.editor.v2.ui.media.getAddType
import com.dravador.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class AddMoreUiUseCase(
    private val images: Flow<List<MediaState.Image>>,
    private val isVideoEnabled: Boolean,
) {
    operator fun invoke(mediaUi: Flow<List<MediaUi>>, total: Int): Flow<AddMoreUi> {
        return mediaUi.combine(images) { ui, images ->
            val size = ui.size
            // listingSize counts every media item, while imageSize counts only the images from the
            // separate flow.
            val type = getAddType(
                mediaSize = size,
                imageSize = images.size,
                isVideoEnabled = isVideoEnabled,
            )
            // The list is full only when its size equals total exactly; for example, 8 items with
            // a total of 8 gives no prompt.
            AddMoreUi(
                addType = type,
                addMoreText = getMoreText(type, size == total)
            )
        }
    }

    private fun getMoreText(addType: AddType, isFull: Boolean): StringResOnly? {
        return when {
            // A full list overrides every other case, so no prompt is returned even when video is
            // enabled.
            isFull -> null
            isVideoEnabled -> {
                when (addType) {
                    // With video enabled, the VIDEO type gets a video-only prompt and every other
                    // type gets the combined prompt.
                    AddType.VIDEO -> R.string.add_a_video
                    else -> R.string.add_more_images_or_video
                }.let { StringResOnly(it) }
            }
            else -> {
                StringResOnly(R.string.add_more_images)
            }
        }
    }
}
