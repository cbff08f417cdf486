/*
 * Each item goes to the chat use case as a featured media message, and coroutine delays set how
 * long it stays up: a video for its own length in milliseconds, and the cover shot and each
 * picture for 3000 ms.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.chat.ContentType
import com.dravador.models.media.MediaContent
import com.dravador.models.media.content.VideoContent
import com.dravador.ui.fragments.livestream.listingstray.models.FeaturedListingMedia
import kotlinx.coroutines.delay

// Cycles through the videos, the cover shot and the pictures until cancelled.
internal suspend fun LiveShowViewModel.runSlideShow(featuredMedia: FeaturedListingMedia) {
    // Only cancellation, thrown from a delay, ends this loop; with no videos or pictures it still
    // waits three seconds on the cover shot each pass.
    while (true) {
        featuredMedia.videos?.forEach {
            val media: MediaContent? = it.media
            val videoContent: VideoContent? = media?.videoContent
            val duration: Long? = media?.duration?.toMillis()
            // A video without content or a duration is skipped with no pause.
            if (videoContent != null && duration != null) {
                // A null chat use case sends nothing, but the delays still run.
                liveStreamChatUseCase?.sendFeaturedMediaMessage(
                    videoContent.videoUrl720, ContentType.VIDEO
                )
                delay(duration)
            }
        }
        liveStreamChatUseCase?.sendFeaturedMediaMessage(
            featuredMedia.covershot.uri.toString(), ContentType.IMAGE
        )
        delay(3000)
        featuredMedia.pictures?.forEach {
            liveStreamChatUseCase?.sendFeaturedMediaMessage(it.uriLarge.toString(), ContentType.IMAGE)
            delay(3000)
        }
    }
}
