/*
 * Builds a screen's MediaPickerHandler for the page info it picks for, with the fragment and the
 * media repositories of the screen's component.
 */
package com.dravador.ui.fragments.picker

import androidx.fragment.app.Fragment
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.VideoRepository
import com.dravador.utils.media.VideoMetaHelper

class MediaPickerHandlerFactory(
    private val fragment: Fragment,
    private val imageRepository: ImageRepository,
    private val videoRepository: VideoRepository,
    private val videoMetaHelper: VideoMetaHelper,
) {
    fun create(pageInfo: MediaPickerPageInfo): MediaPickerHandler =
        MediaPickerHandler(fragment, pageInfo, imageRepository, videoRepository, videoMetaHelper)
}
